/*
 * Builds a full-width dark dialog with a title, a message and cancel/confirm buttons, created and
 * configured only through the nested Builder. Constructing a Builder creates the dialog, whose
 * init sizes the window and inflates the layout. Each Builder setter then changes that same
 * instance right away, and build() hides an empty title before returning it. The message's gravity
 * is decided after layout by a posted task that reads the line count and the force-center flag.
 * Button taps dismiss the dialog and then notify the callback, ignoring rapid repeat taps.
 */
package app.common.ui.dialog

import android.app.Activity
import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DarkDialogBinding
import app.util2.AppUtils2
import app.util2.DebugConfig
import app.util2.Logger
import com.elterio.enyamusic.common.R

class CommonDarkDialog @JvmOverloads private constructor(
    private val activity: Activity,
    themeResId: Int = R.style.DialogStyle
) : BaseEnyaDialog(activity, themeResId) {

    /**
     * Stays null if inflation or binding throws in initWindowAndViews. Every later access uses
     * safe calls, so each setter then does nothing.
     */
    private var binding: DarkDialogBinding? = null

    /** If hasLineFeed, whether to force the content to be centered */
    private var isForceCenter: Boolean = false

    init {
        initWindowAndViews()
    }

    private fun initWindowAndViews() {
        try {
            window?.windowManager?.defaultDisplay
            //必须在setContentView() 之前设置
            val params = window?.attributes
            // If there is no window, this throws; the catch below logs it, and the dialog is left
            // without content and with a null binding.
            params!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = params

            val dv =  View.inflate(context, R.layout.enya_common_dark_dialog_layout, null)
            binding = DarkDialogBinding.bind(dv)
            binding?.apply {
                if (DebugConfig.useBoldFont()) {
                    title.typeface = Typeface.DEFAULT_BOLD
                    content.typeface = Typeface.DEFAULT_BOLD
                    btLeft.typeface = Typeface.DEFAULT_BOLD
                    btRight.typeface = Typeface.DEFAULT_BOLD
                }
            }
            setContentView(dv)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    interface CommonDialogCallback {
        fun onCancel()
        fun onConfirm()
    }

    /**
     *  标题为空则隐藏该标题的view
     */
    private fun hideTitleIfEmpty() {
        // A null text counts as empty as well. Because setTitleText turns null into "", a null
        // title is also hidden.
        if (binding?.title?.text?.toString().isNullOrEmpty()) {
            binding?.title?.visibility = View.GONE
        }
    }


    private fun setHideCancelButton(isHide: Boolean) {
        if (isHide) {
            binding?.btLeft?.visibility = View.GONE
            // The divider is hidden and shown together with the left button, so no stray separator
            // remains beside a lone confirm button.
            binding?.btDivider?.visibility = View.GONE
        } else {
            binding?.btLeft?.visibility = View.VISIBLE
            binding?.btDivider?.visibility = View.VISIBLE
        }
    }

    /**
     * Set whether the content can scroll
     */
    private fun setContentScrollable(isScrollable: Boolean) {
        if (isScrollable) {
            // Lets the TextView scroll its own text when the message is taller than the space it
            // is given. Null removes that scrolling.
            binding?.content?.movementMethod = ScrollingMovementMethod.getInstance()
        } else {
            binding?.content?.movementMethod = null
        }
    }

    private fun setTitleText(text: String?) {
        binding?.title?.text = text ?: ""
    }

    private fun setMessageText(text: String?) {
        binding?.content?.text = text ?: ""
        // lineCount is not reliable until the TextView has been laid out, so the gravity check is
        // deferred. Because the flag is read only when this task runs, setContentForceCenter still
        // takes effect if it is called after setMsgContent in the same builder chain.
        binding?.content?.post {
            tryUpdateGravity()
        }
    }

    /**
     * The gravity of the Content needs to be adjusted after the view is laid out
     */
    private fun tryUpdateGravity() {
        // For example, a one-line message is centered. A three-line message is aligned to the
        // start unless force-center is on.
        val isContentSingleLine = binding?.content?.lineCount == 1
        if (isContentSingleLine || isForceCenter) {
            binding?.content?.gravity = Gravity.CENTER//设置内容在居中
        } else {
            binding?.content?.gravity = Gravity.START//设置内容在左侧
        }
    }

    /**
     * Set the text of the cancel button
     */
    private fun setCancelText(text: String?) {
        binding?.btLeft?.text = text ?: ""
    }

    /**
     * Set the text of the confirm button
     */
    private fun setConfirmText(text: String?) {
        binding?.btRight?.text = text ?: ""
    }

    private fun setClickListeners(callback: CommonDialogCallback?) {
        binding?.btLeft?.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                // Dismissing runs before the callback, so the callback sees an already dismissed
                // dialog. A tap that AppUtils2 reports as a double click does neither.
                dismiss()
                callback?.onCancel()
            }
        }
        binding?.btRight?.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                dismiss()
                callback?.onConfirm()
            }
        }
    }

    private fun setForceCenter(forceCenter: Boolean) {
        this.isForceCenter = forceCenter
    }

    companion object {
        class Builder(private val activity: Activity) {
            /**
             * One dialog per Builder. Setters act on it immediately, and build() returns this same
             * instance each time it is called.
             */
            private var dialog: CommonDarkDialog = CommonDarkDialog(activity)

            fun build(): CommonDarkDialog {
                // The title check happens only here, so a title that becomes empty later stays
                // visible, and a hidden title does not reappear if text is set afterwards.
                dialog.hideTitleIfEmpty()
                return dialog
            }

            fun setIsHideCancelBtn(isHide: Boolean): Builder {
                dialog.setHideCancelButton(isHide)
                return this
            }

            fun setTitleContent( title: String?): Builder {
                dialog.setTitleText(title)
                return this
            }


            fun setMsgContent( msg: String?): Builder {
                dialog.setMessageText(msg)
                return this
            }

            /**
             * Set the text of the cancel button,
             * when text is null, the button text is empty
             */
            fun setCancelContent( cancel: String?): Builder {
                dialog.setCancelText(cancel)
                return this
            }

            /**
             * Set the text of the confirm button,
             * when text is null, the button text is empty
             */
            fun setConfirmContent( confirm: String?): Builder {
                dialog.setConfirmText(confirm)
                return this
            }

            fun setCancelable(flag: Boolean): Builder {
                dialog.setCancelable(flag)
                return this
            }

            fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
                dialog.setCanceledOnTouchOutside(cancel)
                return this
            }

            /**
             * When the content has a newline, if the forceCenter is true,
             *  then it will be centered; otherwise, it will be aligned to the left.
             */
            fun setContentForceCenter( forceCenter: Boolean): Builder {
                dialog.setForceCenter(forceCenter)
                return this
            }

            fun setCanContentScroll(scrollable: Boolean): Builder {
                dialog.setContentScrollable(scrollable)
                return this
            }

            /**
             * Click listeners are installed only by this call. Without it, neither button
             * dismisses the dialog.
             */
            fun setOnClickDialogBtn(callback: CommonDialogCallback): Builder {
                dialog.setClickListeners(callback)
                return this
            }
        }
    }
}
