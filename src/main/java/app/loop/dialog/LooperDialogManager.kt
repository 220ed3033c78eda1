/*
 * Builds and shows the looper screen's tip, confirmation and file-name dialogs from one Context,
 * which every method casts to Activity, so the manager must be constructed with an Activity. Most
 * dialogs are built on first request, kept in nullable fields and reshown on later calls, while
 * the two delete confirmations are built fresh on each call. Callers supply lambdas for the real
 * work; the manager only dismisses dialogs and forwards the user's choice or input. The
 * unsaved-loop prompt leads into the save dialog on confirm and finishes the Activity on cancel.
 */
package app.loop.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.common.ui.dialog.EnyaCommonDialog
import app.common.ui.dialog.EnyaCustomViewDialog
import com.elterio.enyamusic.tools.R
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.utils.DataStoreUtils

class LooperDialogManager(private val context: Context) {

    /** 保存文件的弹窗 */
    private var saveTrackDialog: EnyaCustomViewDialog? = null
    /** 没有保存udio的弹窗 */
    private var notSaveTipDialog: EnyaCommonDialog? = null
    /** 测试但dialog*/
    private var delayTestTipDialog: EnyaCommonDialog? = null
    /** 提示space 不足的弹窗*/
    private var spaceTipsDialog: EnyaCommonDialog? = null
    /** 录制音频提示弹窗*/
    private var recordTrackTipsDialog: EnyaCustomViewDialog? = null
    /** 延时测试dialog*/
    private var delayTestDialog: LoopDelayTestDialog? = null
    /** 录制音频的提示*/
    private var isNotShowTips = true


    /**
     * Does nothing until showDelayTestDialog has created the delay-test dialog, because the safe
     * call skips a null field.
     */
    fun setDelayTime(delayTime: Long) {
        delayTestDialog?.setDelayTime(delayTime)
    }

    /** 显示延时测试dialog*/
    fun showDelayTestDialog(latencyTime: Long, startAction: ()->Unit, saveAction: (Long)->Unit) {
        // The dialog is built only once, so startAction, saveAction and latencyTime passed on any
        // later call are ignored in favour of the first call's values.
        if (null == delayTestDialog) {
            delayTestDialog = LoopDelayTestDialog(context as Activity, startAction, saveAction, latencyTime)
        }
        delayTestDialog?.show()
    }

    /** 显示延时测试提示*/
    fun showDelayTestTipDialog() {
        // Cached after the first build; the cancel button is hidden, and both listener callbacks
        // only dismiss, so the dialog is purely informational.
        if (null == delayTestTipDialog) {
            val msg = "所谓音频延迟时间，即用户点击播放按钮后到实际听到音频的时间差。为了让Loop的整体效果更佳，建议延迟测试或者手动设置延迟时间。\n注：当音轨速度过快时，请将延迟时间调大。相反音轨速度过慢时，请将延迟时间调小。"
            delayTestTipDialog = EnyaCommonDialog.Companion.Builder(context as Activity)
                .setMsgContent(msg)
                .setTitleContent("延迟测试")
                .setIsHideCancelBtn(true)
                .setConfirmContent("知道了")
                .setCanceledOnTouchOutside(false)
                .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                    override fun onClickCancel() {
                        delayTestTipDialog?.dismiss()
                    }
                    override fun onClickConfirm() {
                        delayTestTipDialog?.dismiss()
                    }
                })
                .build()
        }
        delayTestTipDialog?.show()
    }

    /** 清除所有音轨弹窗*/
    fun showDeleteAllTrackTipDialog(deleteAction : ()-> Unit) {
        val msg = "是否确定清除全部音轨？清除后将无法恢复"
        // Declared before building so the click listener can close over it; it is still null
        // inside the builder chain but is assigned before show, so a later cancel click finds the
        // built dialog.
        var dialog: EnyaCommonDialog? = null
        dialog = EnyaCommonDialog.Companion.Builder(context as Activity)
            .setMsgContent(msg)
            .setConfirmContent("确定")
            .setCancelContent("取消")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                override fun onClickCancel() {
                    dialog?.dismiss()
                }
                override fun onClickConfirm() {
                    // Confirm runs deleteAction and nothing else; this listener does not dismiss
                    // the dialog itself.
                    deleteAction()
                }
            })
            .build()
        dialog.show()
    }

    /** 清除当前音轨的弹窗*/
    fun showDeleteTrackTipDialog(deleteAction : ()-> Unit) {
        val msg = "是否确定清除该音轨？清除后将无法恢复"
        // Same structure as showDeleteAllTrackTipDialog with a single-track message, and a new
        // dialog instance is created on every call.
        var dialog: EnyaCommonDialog? = null
        dialog = EnyaCommonDialog.Companion.Builder(context as Activity)
            .setMsgContent(msg)
            .setConfirmContent("确定")
            .setCancelContent("取消")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                override fun onClickCancel() {
                    dialog?.dismiss()
                }
                override fun onClickConfirm() {
                    deleteAction()
                }
            })
            .build()
        dialog.show()
    }

    /** 未保存udio的弹窗*/
    fun showNotSaveTipDialog(saveLoopFile : (String)->Unit) {
        // Cached, so the saveLoopFile lambda captured by the first call is the one used by every
        // later confirm.
        if (null == notSaveTipDialog) {
            val msg = "您还未保存该LOOP音频,是否确定保存?"
            notSaveTipDialog = EnyaCommonDialog.Companion.Builder(context as Activity)
                .setMsgContent(msg)
                .setCancelContent("取消")
                .setConfirmContent("确定")
                .setCanceledOnTouchOutside(false)
                .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                    // Cancelling closes the whole Activity rather than just the dialog, so the
                    // unsaved loop is left behind.
                    override fun onClickCancel() {
                        (context as Activity).finish()
                    }

                    // Opens the save dialog on top; this prompt is not dismissed by this callback.
                    override fun onClickConfirm() {
                        //显示保存弹窗
                        showSaveLoopDialog(saveLoopFile)
                    }
                })
                .build()
        }
        notSaveTipDialog?.show()

    }

    /** 显示录制提示语*/
    fun showRecordTipDialog(okAction: ()-> Unit) {
        if (null == recordTrackTipsDialog) {
            val view = LayoutInflater.from(context).inflate(R.layout.loop_record_tip_view, null)
            val checkIv = view.findViewById<ImageView>(R.id.check_iv)
            val checkLl = view.findViewById<View>(R.id.check_ll)
            // Each tap flips isNotShowTips and swaps the check icon to match; the flag starts
            // true, so the first tap shows the unselected circle.
            checkLl.setOnSingleClickListener {
                isNotShowTips = !isNotShowTips
                if (isNotShowTips) {
                    checkIv.setImageResource(R.drawable.icon_loop_record_tips_check)
                } else {
                    checkIv.setImageResource(R.drawable.loop_file_list_item_unselected_circlr)
                }
            }

            val customDialog = EnyaCustomViewDialog(context as Activity)
            customDialog.setConfirmText("好的")
            // On confirm, the current flag is written under the key IS_NOT_SHOW_TIPS before the
            // dialog closes and okAction runs. Toggles made without confirming persist only in the
            // field, because the dialog is cached.
            customDialog.setContentView(view,
                confirmAction = {
                    DataStoreUtils.putBooleanValue("IS_NOT_SHOW_TIPS", isNotShowTips)
                    recordTrackTipsDialog?.dismiss()
                    okAction()
                })
            recordTrackTipsDialog = customDialog
        }

        recordTrackTipsDialog?.show()
    }

    /** 显示保存Loop文件弹窗*/
    fun showSaveLoopDialog(saveLoopFile : (String) -> Unit) {
        // Built once, so the saveLoopFile captured on the first call receives every later file
        // name.
        if (saveTrackDialog == null) {
            saveTrackDialog =
                EnyaCustomViewDialog(context as Activity).apply {
                    val customView =
                        LayoutInflater.from(this@LooperDialogManager.context)
                            .inflate(R.layout.loop_save_view, null)
                    val fileEt = customView.findViewById<EditText>(R.id.file_name_et)
                    setCancelText("取消")
                    setConfirmText("确定")
                    setTitleText("保存")
                    // The first lambda only dismisses and empties the field; the second one saves.
                    setContentView(customView, {
                        saveTrackDialog?.dismiss()
                        fileEt.setText("")
                    }, {
                        // A blank entry falls back to the field's hint. For example, an empty
                        // field or one holding only spaces saves under the hint text, while
                        // "take1" saves as "take1".
                        var fileName = ""
                        if (fileEt.text.isNullOrBlank()) {
                            fileName = fileEt.hint.toString()
                        } else {
                            fileName = fileEt.text.toString()
                        }
                        // The dialog is dismissed before the callback runs, and the field is
                        // cleared afterwards so the next showing starts empty.
                        saveTrackDialog?.dismiss()
                        saveLoopFile.invoke(fileName)
                        fileEt.setText("")
                    })
                }
        }
        saveTrackDialog?.show()
    }

    /**
     * Cached like the other tips, with no title set.
     */
    fun showSpaceTipDialog() {
        if (spaceTipsDialog == null) {
            val msg = "您的设备储存空间不足，无法进行录制，可尝试清除缓存后再录制。"
            spaceTipsDialog = EnyaCommonDialog.Companion.Builder(context as Activity)
                .setMsgContent(msg)
                .setConfirmContent("好的")
                .setIsHideCancelBtn(true)
                .setCanceledOnTouchOutside(false)
                .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                    // Left empty because the cancel button is hidden; only confirm dismisses.
                    override fun onClickCancel() {}
                    override fun onClickConfirm() {
                        spaceTipsDialog?.dismiss()
                    }
                })
                .build()
        }
        spaceTipsDialog?.show()
    }
}
