package com.elterio.enyamusic.tools.views

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import app.ui.binding3.NewDrumSaveFileDialogBinding
import app.util2.ToastUtils

/** Name input for saving or renaming a user drum; an empty name is refused. */
class NewDrumSaveFileDialog(private val activity: Activity) {
    interface Callback {
        fun onCancel()
        fun onConfirm(name: String)
    }

    private val binding = NewDrumSaveFileDialogBinding.inflate(LayoutInflater.from(activity))
    private val dialog = Dialog(activity).apply { setContentView(binding.root) }
    private var callback: Callback? = null

    init {
        binding.cancelBtn.setOnClickListener { callback?.onCancel() }
        binding.confirmBtn.setOnClickListener {
            val name = binding.saveEditTv.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.show("请输入名称")
            } else {
                callback?.onConfirm(name)
            }
        }
    }

    /** [isEdit] renames an existing drum, else saves a new one; [name] fills the input. */
    fun show(isEdit: Boolean, name: String, callback: Callback) {
        this.callback = callback
        binding.saveFileTitleTv.text = if (isEdit) "重命名" else "保存鼓机"
        binding.saveEditTv.setText(name)
        binding.saveEditTv.setSelection(name.length)
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
