/*
 * Holds one collection directory and its tablature entries, and flattens those entries into row
 * data tagged with the directory id and the given action mode. The companion builds a hidden
 * directory with no entries from directory data.
 */
package com.elterio.enyamusic.common.model

data class MyCollectMusicModel(
    val id: String,
    val name: String,
    var selectFlag: Int,
    var isShow: Boolean = false,
    val tablatureList: ArrayList<MyCollectMusicBean>
){

    fun getChildFinalData(actionMode: ActionMode): ArrayList<MyCollectMusicFinalData> {
        val childList: ArrayList<MyCollectMusicFinalData> = ArrayList()
        if (this.tablatureList.isNotEmpty()) {
            // Flags the final entry, mutating the shared bean. This method never clears the flag
            // on earlier entries.
            this.tablatureList.last().isLast = true
            for (myCollectMusicBean in this.tablatureList) {
                val item = MyCollectMusicFinalData(
                    null,
                    myCollectMusicBean,
                    true,
                    this.id,
                    actionMode
                )
                childList.add(item)
            }
        }
        return childList
    }

    companion object{

        /**
         * Starts with an empty entry list, so getChildFinalData returns an empty list until
         * entries are added.
         */
        fun fromMyCollectDirData(myCollectDirData: MyCollectDirData): MyCollectMusicModel{
            return MyCollectMusicModel(
                id = myCollectDirData.id,
                name = myCollectDirData.name,
                selectFlag = myCollectDirData.selectFlag,
                isShow = false,
                tablatureList = ArrayList()
            )
        }
    }
}
