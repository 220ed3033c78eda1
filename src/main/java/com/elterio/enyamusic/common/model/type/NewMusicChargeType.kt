/*
 * Maps charge kinds between integer codes, text labels and parameter strings, with EMPTY producing
 * only an empty parameter.
 */
package com.elterio.enyamusic.common.model.type

enum class NewMusicChargeType  constructor(val typeInt: Int,val typeStr: String){
    EMPTY(-1, ""),
    FREE(1, "免费"),
    PAY(2, "会员专属");

    fun getTypeApiParams():String {
        // FREE gives "1" and PAY gives "2", while EMPTY's -1 fails the check and returns an empty
        // string.
        if (typeInt > 0) {
            return typeInt.toString()
        }else {
            return ""
        }
    }

    companion object {
        /**
         * Unknown codes default to FREE, so this lookup never returns EMPTY.
         */
        fun getByValue(typeInt: Int): NewMusicChargeType {
            return if (typeInt == FREE.typeInt) FREE
            else if (typeInt == PAY.typeInt) PAY
            else FREE
        }

        /**
         * Labels are matched exactly, and any other label also resolves to FREE.
         */
        fun getByValue(typeStr: String): NewMusicChargeType {
            return if (typeStr == FREE.typeStr) FREE
            else if (typeStr == PAY.typeStr) PAY
            else FREE
        }
    }
}
