/*
 * Shows a full-width dialog that cannot be cancelled by the user, and forwards taps on its cancel
 * and go-to-VIP buttons to a caller-supplied IMusicPlanetVipTipsDialog. Setup runs once from the
 * initializer; any exception there is logged and leaves the dialog partly set up. The buttons
 * never dismiss the dialog, so the listener has to.
 */
package app.music.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.common.ui.dialog.BaseEnyaDialog as BaseAppDialog
import app.ui.binding3.VipTipsDialogBinding as VipTipsDialogLayoutBinding
import app.util2.AppUtils2
import app.util2.Logger
import com.elterio.cyvotec.R

/**
 *
 * @className VipTipsDialog.kt
 * @description vip提示弹窗
 */
class VipTipsDialog @JvmOverloads constructor(
    private val activity: Activity,
    themeResId: Int = R.style.DialogStyle
) : BaseAppDialog(activity, themeResId) {

    private var viewBinding: VipTipsDialogLayoutBinding? = null
    /**
     * This is read at tap time, so it may be assigned after construction; while it is null, taps
     * do nothing.
     */
    var mIMusicPlanetVipTipsDialog: IMusicPlanetVipTipsDialog? = null

    init {
        initDialogs()
    }

    private fun initDialogs() {
        try {
            window?.windowManager?.defaultDisplay
            val params = window?.attributes
            params!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = params
            val contentView =
                View.inflate(context, R.layout.vip_tips_dialog_layout, null)
            viewBinding = VipTipsDialogLayoutBinding.bind(contentView)
            // 取消按钮
            viewBinding?.musicCancelBtn?.setOnClickListener {
                // Taps that AppUtils2.isDoubleClick reports as repeats are dropped.
                if (!AppUtils2.isDoubleClick()) {
                    mIMusicPlanetVipTipsDialog?.onClickCancelBtn()
                }
            }
            // 前往VIP按钮
            viewBinding?.musicConfirmBtn?.setOnClickListener {
                if (!AppUtils2.isDoubleClick()) {
                    mIMusicPlanetVipTipsDialog?.onClickGoToVipBtn()
                }
            }

            setContentView(contentView)

            // With outside touches and the back key both disabled, the dialog closes only when
            // code dismisses it.
            setCanceledOnTouchOutside(false)
            setCancelable(false) // 手机返回键和触屏外关闭
        } catch (e: Exception) {
            Logger.logError(e)
        }

    }

    interface IMusicPlanetVipTipsDialog {
        fun onClickCancelBtn()
        fun onClickGoToVipBtn()
    }

}
