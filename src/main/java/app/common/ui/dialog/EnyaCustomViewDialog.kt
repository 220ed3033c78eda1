/*
 * Wraps a binding inflated at construction, so the text and title properties work even before
 * onCreate makes it the content view. Each property reads and writes its view directly rather than
 * a field. setContentView swaps in the caller's view and wires the buttons.
 */
package app.common.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding3.CustomViewDialogBinding

/**
 * Dialog with a title, a caller's content view and cancel/confirm buttons. Without a cancel
 * action there is only the confirm button; a missing confirm action just closes the dialog.
 */
class EnyaCustomViewDialog(activity: Activity) : BaseEnyaDialog(activity) {
    private val binding = CustomViewDialogBinding.inflate(LayoutInflater.from(activity))

    var cancelText: String
        @JvmName("getCancelTextValue") get() = binding.btLeft.text.toString()
        @JvmName("setCancelTextValue") set(value) {
            binding.btLeft.text = value
        }

    var confirmText: String
        @JvmName("getConfirmTextValue") get() = binding.btRight.text.toString()
        @JvmName("setConfirmTextValue") set(value) {
            binding.btRight.text = value
        }

    var title: CharSequence?
        @JvmName("getTitleValue") get() = binding.title.text
        @JvmName("setTitleValue") set(value) {
            binding.title.text = value
            // A null or empty title hides the view; setTitleText("") collapses the title row.
            binding.title.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        binding.title.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun setCancelText(text: String) {
        cancelText = text
    }

    fun setConfirmText(text: String) {
        confirmText = text
    }

    fun setTitleText(text: String?) {
        title = text
    }

    /**
     * Sends Dialog.setTitle into the binding's title view instead of the window title.
     */
    override fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setContentView(view: View, cancelAction: (() -> Unit)? = null, confirmAction: (() -> Unit)? = null) {
        (view.parent as? ViewGroup)?.removeView(view)
        binding.content.removeAllViews()
        binding.content.addView(view)
        val hasCancel = cancelAction != null
        binding.btLeft.visibility = if (hasCancel) View.VISIBLE else View.GONE
        binding.btDivider.visibility = if (hasCancel) View.VISIBLE else View.GONE
        // Cancel never dismisses on its own; the action must close the dialog itself if it should.
        binding.btLeft.setOnClickListener { cancelAction?.invoke() }
        binding.btRight.setOnClickListener { if (confirmAction != null) confirmAction() else dismiss() }
    }

    fun setCustomView(view: View, cancelAction: (() -> Unit)?, confirmAction: (() -> Unit)?) =
        setContentView(view, cancelAction, confirmAction)
}
