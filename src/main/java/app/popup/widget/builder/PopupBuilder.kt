/*
 * Wraps XPopup.Builder. setPopupListener must come before asCustom, because the callback it
 * installs belongs to the builder that asCustom then uses.
 */
package app.popup.widget.builder

import android.content.Context
import app.music.core.common.popup.PopupListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/** XPopup builder that reports show and close to a PopupListener. */
class PopupBuilder(context: Context) {
    private val builder = XPopup.Builder(context)

    fun setPopupListener(listener: PopupListener): PopupBuilder {
        builder.setPopupCallback(object : SimpleCallback() {
            override fun onShow(popupView: BasePopupView?) = listener.onShow(popupView)

            // Every dismissal, whatever caused it, reaches onConfirm. This builder never calls
            // onCancel.
            override fun onDismiss(popupView: BasePopupView?) = listener.onConfirm(popupView)
        })
        return this
    }

    fun asCustom(popupView: BasePopupView?): BasePopupView = builder.asCustom(popupView)
}
