/*
 * Builds and configures a full-width confirm/cancel dialog with a title, a message and two
 * buttons. The private constructor inflates the layout and binds its views. The nested Builder
 * creates one dialog up front, and each of its setters immediately forwards to a private setter
 * that changes those views. build() then hides an empty title and returns the same instance
 * without showing it. Button taps dismiss the dialog before the IEnyaCommonDialog callback runs.
 */
package app.common.ui.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ui.binding.DialogBinding
import app.util2.Logger
import com.elterio.enyamusic.common.R

//通用弹窗
class EnyaCommonDialog @JvmOverloads private constructor(
    private val activity: Activity,
    themeResId: Int = R.style.DialogStyle
) : BaseEnyaDialog(activity, themeResId) {

    /**
     * Stays null if the layout setup in initDialogs fails. Every private setter uses safe calls,
     * so in that case they all silently do nothing.
     */
    private var viewBinding:DialogBinding? = null
    /**
     * Read only inside the runnable that setMsgContent posts. A value set after setMsgContent
     * still applies if it is set before that runnable runs.
     */
    private var forceCenter = false

    init {
        initDialogs()
    }

    private fun initDialogs() {
        try {
            val wm: WindowManager? = window?.windowManager
            wm?.defaultDisplay
            // If window is null, the !! throws. The catch below logs the error, and viewBinding is
            // left null.
            val lp: WindowManager.LayoutParams = window?.attributes!!
            // The dialog spans the full window width, and its height follows the content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp

            val contentView = View.inflate(context, R.layout.enya_common_dialog_layout, null)
            viewBinding = DialogBinding.bind(contentView)
            setContentView(contentView)
        }catch (e: Exception){
            Logger.logError(e)
        }
    }

    private fun setMsgContent(msg: String?) {
        // A null message is shown as an empty string.
        viewBinding?.content?.text = msg ?: ""
        // The alignment check is deferred with post, so lineCount is read later rather than
        // straight after the text is set.
        viewBinding?.content?.post {
            // 更新内容的对齐显示方式（1.大于1行左对齐，2.强制居中 都会让内容居中显示）
            if (viewBinding?.content?.lineCount == 1 || forceCenter) {
                viewBinding?.content?.gravity = Gravity.CENTER
            } else {
                viewBinding?.content?.gravity = Gravity.START
            }
        }
    }

    private fun setCanContentScroll(canCanContentScroll: Boolean) {
        if (canCanContentScroll) {
            // ScrollingMovementMethod.getInstance() returns a shared instance. It lets the message
            // scroll inside its fixed bounds instead of being clipped.
            viewBinding?.content?.movementMethod = ScrollingMovementMethod.getInstance()
        } else {
            viewBinding?.content?.movementMethod = null
        }
    }

    private fun setTitleContent(title: String?) {
        viewBinding?.title?.text = title ?: ""
    }

    private fun setConfirmContent(confirmContent: String?) {
        viewBinding?.btRight?.text = confirmContent ?: ""
    }

    private fun setCancelContent(cancelContent: String?) {
        viewBinding?.btLeft?.text = cancelContent ?: ""
    }

    private fun setOnClickDialogBtn(iEnyaCommonDialog: IEnyaCommonDialog?) {
        // Both buttons dismiss the dialog before calling the callback. A null callback only
        // dismisses. The wrapping listeners drop a tap when AppUtils2.isDoubleClick() reports a
        // repeat.
        viewBinding?.btLeft?.setOnClickListener (SingleClickListener({
            dismiss()
            iEnyaCommonDialog?.onClickCancel()
        },viewBinding?.btLeft))
        viewBinding?.btRight?.setOnClickListener(SingleClickListener2({
            dismiss()
            iEnyaCommonDialog?.onClickConfirm()
        },viewBinding?.btRight))
    }

    private fun setForceCenter(forceCenter: Boolean) {
        this.forceCenter = forceCenter
    }

    private fun setIsHideCancelBtn(hide: Boolean) {
        // GONE removes the cancel button from the layout rather than only hiding it. The divider
        // is switched with it, so no stray separator is left beside the confirm button.
        val visible = if (hide) View.GONE else View.VISIBLE
        viewBinding?.btLeft?.visibility = visible
        viewBinding?.btDivider?.visibility = visible
    }

    /**
     * This only ever hides the title, never shows it again. It runs from build(), so a title set
     * after build() stays hidden if it was empty at that point. For example, setTitleContent(null)
     * stores "", which makes the title GONE.
     */
    private fun initDialogInfo() {
        if (viewBinding?.title?.text?.toString().isNullOrEmpty())
            viewBinding?.title?.visibility = View.GONE
    }

    companion object {

        /**
         * The dialog is created when the Builder is constructed, so every setter changes the live
         * views at once. Calling build() more than once returns the same dialog.
         */
        class Builder(private val activity: Activity) {

            private var enyaCommonDialog = EnyaCommonDialog(activity)

            /**
             * This returns the dialog without showing it, so the caller must call show().
             */
            fun build(): EnyaCommonDialog {
                enyaCommonDialog.initDialogInfo()
                return enyaCommonDialog
            }

            /**
             * 设置弹窗内容可否滑动，默认为false，弹窗内容不可滑动，超出部门隐藏不显示
             */
            fun setCanContentScroll(canScroll: Boolean): Builder {
                enyaCommonDialog.setCanContentScroll(canScroll)
                return this
            }

            /**
             * @param cancelContent 取消按钮内容
             */
            fun setCancelContent(cancelContent: String?): Builder {
                enyaCommonDialog.setCancelContent(cancelContent)
                return this
            }

            /**
             * Sets whether this dialog is cancelable with the
             * [BACK][KeyEvent.KEYCODE_BACK] key.
             */
            fun setCancelable(cancelable: Boolean): Builder {
                // This forwards to the platform Dialog setter on the same instance and does not
                // touch the binding.
                enyaCommonDialog.setCancelable(cancelable)
                return this
            }

            /**
             * Sets whether this dialog is canceled when touched outside the window's
             * bounds. If setting to true, the dialog is set to be cancelable if not
             * already set.
             *
             * @param canceledOnTouchOutside Whether the dialog should be canceled when touched outside the
             * window.
             */
            fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
                enyaCommonDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
                return this
            }

            /**
             * * @param confirmContent 确认按钮内容
             */
            fun setConfirmContent(confirmContent: String?): Builder {
                enyaCommonDialog.setConfirmContent(confirmContent)
                return this
            }

            /**
             * @param forceCenter 设置强制中心
             */
            fun setContentForceCenter(forceCenter: Boolean): Builder {
                enyaCommonDialog.setForceCenter(forceCenter)
                return this
            }

            /**
             * 是否隐藏取消按钮
             */
            fun setIsHideCancelBtn(hide: Boolean): Builder {
                enyaCommonDialog.setIsHideCancelBtn(hide)
                return this
            }

            /**
             * @param msgContent 弹窗内容
             */
            fun setMsgContent(msgContent: String?): Builder {
                enyaCommonDialog.setMsgContent(msgContent)
                return this
            }

            /**
             * @param iEnyaCommonDialog 设置按钮监听回调
             */
            fun setOnClickDialogBtn(iEnyaCommonDialog: IEnyaCommonDialog): Builder {
                enyaCommonDialog.setOnClickDialogBtn(iEnyaCommonDialog)
                return this
            }

            /**
             * @param title 弹窗标题内容
             */
            fun setTitleContent(title: String?): Builder {
                enyaCommonDialog.setTitleContent(title)
                return this
            }

        }
    }

    /**
     * Each method is called after dismiss() has already run for the button that was tapped.
     */
    interface IEnyaCommonDialog {
        fun onClickCancel()
        fun onClickConfirm()
    }



}
