/*
 * Screen where the user picks a reason and asks to delete the account, or withdraws a deletion
 * already pending. `getData` asks `DeleteAccountPresenter` for the reason list and account state,
 * which come back through `onGetUserInfo`. That callback builds one selectable row per server
 * reason plus a final "其他" row with free text. It then sets the confirm button to either submit
 * (through a confirmation dialog) or cancel the pending request. The presenter reports success
 * through the `IDeleteAccountPresenter` callbacks, which close the screen.
 */
package com.elterio.enyamusic.me.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.common.ui.dialog.EnyaCommonDialog
import com.elterio.enyamusic.me.R
import app.me.binding.DeleteAccountActivityBinding as DeleteAccountActivityLayoutBinding
import com.elterio.enyamusic.me.model.DeleteAccountInfoModel
import com.elterio.enyamusic.me.presenter.DeleteAccountPresenter
import com.elterio.enyamusic.me.view.DeleteAccountSelecteItemView
import app.util2.AppUtils2
import app.util2.ToastUtils
import app.util2.AnalyticsTracker
import org.koin.android.ext.android.get

class DeleteAccountActivity : BaseBindingActivity<DeleteAccountActivityLayoutBinding>(),
    DeleteAccountPresenter.IDeleteAccountPresenter {

    /**
     * The presenter gets this activity as both context and callback target.
     */
    private var presenter = DeleteAccountPresenter(this, this)
    /**
     * Filled in display order: server reasons first, and the "其他" row always last. `disableItem`
     * relies on that last position.
     */
    private var deleteItemViews = ArrayList<DeleteAccountSelecteItemView>()
    /**
     * Stays empty until a row is tapped; this value is what `deleteAccount` sends.
     */
    private var deleteReason = ""
    /**
     * When true, the confirm dialog replaces `deleteReason` with the typed text.
     */
    private var otherReasonSelected = false

    override fun initView() {
        binding?.run {
            baseTitle.setTitle("注销账号")
            baseTitle.setBackClick {
                finish()
            }
            baseTitle.showBackButton()
            etContent.addTextChangedListener(contentWatcher)
            // Input stays locked until the "其他" row is picked.
            etContent.isEnabled = false
            // Returns false so the touch is not consumed and the panel still handles it normally
            // after the keyboard hides.
            topPanel.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    hideSoftKeyboard()
                    return false
                }
            })
            contentPanel.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    hideSoftKeyboard()
                    return false
                }
            })
            val tagImages = ArrayList<Bitmap>().apply {
                add(BitmapFactory.decodeResource(resources, R.drawable.delete_account_alert_icon))
            }
            topTipsTv.setTagImageStart(
                tagImages,
                "提交注销后仍可继续使用该账号，待系统确认注销无误后，您未使用完的乐币将无法退还、您的账号信息将被清除。",
                16,
                16
            )
        }
    }

    private val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            // Typing then clearing the field turns confirm off again, even though tapping "其他" had
            // turned it on.
            binding?.confirmBtn?.isEnabled = s.length > 0
            // Shows a count only, for example 12 characters gives "12/500"; nothing here caps the
            // length.
            binding?.tvContentNum?.text = "${s.length}/500"
        }
    }

    override fun getData() {
        presenter.getUserRemoveInfo()
    }

    override fun onGetUserInfo(model: DeleteAccountInfoModel?) {
        binding?.run {
            // A null model or an empty reason list shows the error view, whose retry runs
            // `getData` again.
            errorView.hide()
            val removeReasons = model?.removeReasons
            if (model == null || removeReasons.isNullOrEmpty()) {
                errorView.showError {
                    getData()
                }
                return
            }
            deleteContentPanel.visibility = View.VISIBLE

            // Clearing both the list and the panel keeps a retry from adding duplicate rows.
            deleteItemViews.clear()
            deleteItemPanel.removeAllViews()
            for (item in removeReasons) {
                val itemView = DeleteAccountSelecteItemView(this@DeleteAccountActivity)
                itemView.setItemInfo(item)
                itemView.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        // Picking a fixed reason hides and locks the text area, since only "其他"
                        // takes free text.
                        deleteReason = itemView.mReason
                        etContent.isEnabled = false
                        otherReasonSelected = false
                        confirmBtn.isEnabled = true
                        editTextPanel.visibility = View.INVISIBLE
                        initItem(itemView)
                    }
                }
                deleteItemViews.add(itemView)
                deleteItemPanel.addView(
                    itemView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // The catch-all row is added after the loop, so `deleteItemViews` is never empty here.
            val itemView = DeleteAccountSelecteItemView(this@DeleteAccountActivity)
            itemView.setItemInfo("其他")
            deleteItemViews.add(itemView)
            itemView.setOnClickListener {
                if (!AppUtils2.isDoubleClick()) {
                    deleteReason = itemView.mReason
                    etContent.isEnabled = true
                    etContent.setText("")
                    editTextPanel.visibility = View.VISIBLE
                    confirmBtn.isEnabled = true
                    otherReasonSelected = true
                    initItem(itemView)
                }
            }
            deleteItemPanel.addView(
                itemView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Status 5: a deletion request is pending, so the button cancels it
            if (model.accountStatus == 5) {
                // A pending request locks every row and shows the reason sent before.
                disableItem(model)
                confirmBtn.text = "取消注销"
                confirmBtn.isEnabled = true
                confirmBtn.setBackgroundResource(R.drawable.delete_account_cancel_btn_bg)
                confirmBtn.setTextColor(resources.getColor(R.color.color_delete_btn_disable_txt_color))
                confirmBtn.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        presenter.cancelDeleteStatus()
                    }
                }
            } else {
                // Passing null deselects every row, so confirm stays off until a reason is tapped.
                initItem(null)
                confirmBtn.text = "确认注销"
                confirmBtn.isEnabled = false
                confirmBtn.setBackgroundResource(R.drawable.delete_account_confirm_btn_bg)
                confirmBtn.setTextColor(resources.getColor(R.color.color_delete_btn_enable_txt_color))
                confirmBtn.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        deleteAccount()
                    }
                }
            }
        }
    }

    /**
     * Locks every row and marks the one whose text equals `originalRemoveReason`. If no row
     * matches, the stored reason must have been typed text. In that case the last row, "其他", is
     * marked and the text area shows that stored reason. The same happens when the stored reason
     * is "其他" itself.
     */
    fun disableItem(model: DeleteAccountInfoModel) {
        var selectedFlag = false
        for (i in 0 until deleteItemViews.size) {
            deleteItemViews[i].isEnabled = false
            if (deleteItemViews[i].mReason == model.originalRemoveReason) {
                selectedFlag = true
                deleteItemViews[i].setItemDisable(false)
            } else {
                deleteItemViews[i].setItemSelected(false)
            }
        }

        if (!selectedFlag || "其他" == model.originalRemoveReason) {
            // The last index is safe because `onGetUserInfo` always appends the catch-all row
            // before this runs.
            deleteItemViews[deleteItemViews.size - 1].setItemDisable(false)
            binding?.run {
                editTextPanel.visibility = View.VISIBLE
                etContent.setText(model.originalRemoveReason ?: "")
            }
        }
    }

    /**
     * Unlocks every row and selects only the given view, compared by reference. Null leaves all
     * rows unselected.
     */
    fun initItem(itemView: DeleteAccountSelecteItemView?) {
        for (i in 0 until deleteItemViews.size) {
            deleteItemViews[i].isEnabled = true
            if (deleteItemViews[i] == itemView) {
                deleteItemViews[i].setItemSelected(true)
            } else {
                deleteItemViews[i].setItemSelected(false)
            }
        }
    }

    /**
     * Submitting only opens the confirmation dialog; the request is sent from its confirm handler.
     */
    fun deleteAccount() {
        showCancelConfirmDialog()
    }

    private fun showCancelConfirmDialog() {
        EnyaCommonDialog.Companion.Builder(this)
            .setTitleContent("提示")
            .setMsgContent("是否确认注销")
            .setCancelContent("取消")
            .setConfirmContent("确定")
            .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                override fun onClickConfirm() {
                    // The analytics event is recorded before the reason is resolved and sent.
                    this@DeleteAccountActivity.get<AnalyticsTracker>().run { track("app_logoff") }
                    if (otherReasonSelected) {
                        // Trims characters at or below a space from both ends. For example, "  "
                        // becomes empty and then falls back to "其他".
                        deleteReason = binding?.etContent?.text.toString().trim { it <= ' ' }
                        if (deleteReason.isEmpty()) {
                            deleteReason = "其他"
                        }
                    }
                    presenter.deleteAccount(deleteReason)
                }

                // Cancelling sends nothing and leaves the selection as it was.
                override fun onClickCancel() {
                }
            })
            .build()
            .show()
    }

    /**
     * Both success callbacks show a toast and close the screen, so the state is reloaded on the
     * next visit.
     */
    override fun onDeleteAccountSuc() {
        ToastUtils.toastHelper.show("提交成功")
        finish()
    }

    override fun onCancelDeleteStatusSuc() {
        ToastUtils.toastHelper.show("取消成功")
        finish()
    }
}
