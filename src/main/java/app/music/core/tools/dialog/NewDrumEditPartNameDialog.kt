/*
 * Lets the user edit a track name in a plain Dialog built on view binding. show stores the
 * listener, fills the field with the current name, puts the cursor at its end and opens the
 * dialog. On confirm, the text is trimmed. Empty text shows a toast and leaves the dialog open.
 * Neither button closes the dialog, so the caller must call dismiss.
 */
package app.music.core.tools.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import app.ui.binding2.NewDrumEditPartNameDialogBinding
import app.util2.ToastUtils

/** Renames an advanced-drum track label; an empty name is refused. */
class NewDrumEditPartNameDialog(activity: Activity) {
    interface INewDrumEditPartNameDialog {
        fun onClickCancel()
        fun onClickConfirm(name: String)
    }

    private val binding = NewDrumEditPartNameDialogBinding.inflate(LayoutInflater.from(activity))
    private val dialog = Dialog(activity).apply { setContentView(binding.root) }
    /**
     * This is replaced on every show. Before the first show it is null, so button taps do nothing.
     */
    private var listener: INewDrumEditPartNameDialog? = null

    init {
        binding.cancelBtn.setOnClickListener { listener?.onClickCancel() }
        binding.confirmBtn.setOnClickListener {
            val name = binding.saveEditTv.text.toString().trim()
            if (name.isEmpty()) ToastUtils.show("请输入名称") else listener?.onClickConfirm(name)
        }
    }

    fun show(name: String, listener: INewDrumEditPartNameDialog) {
        this.listener = listener
        binding.saveEditTv.setText(name)
        binding.saveEditTv.setSelection(name.length)
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
