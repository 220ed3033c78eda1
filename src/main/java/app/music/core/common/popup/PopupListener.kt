package app.music.core.common.popup

import com.lxj.xpopup.core.BasePopupView

/** Events of a popup opened through PopupBuilder. */
interface PopupListener {
    /** The popup closed: its choice stands. */
    fun onConfirm(popupView: BasePopupView?)

    fun onShow(popupView: BasePopupView?)

    fun onCancel(popupView: BasePopupView?)
}
