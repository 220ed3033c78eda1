/*
 * Lets the user pick a reason for an account-deletion request and submit it, or withdraw a request
 * already made. getData asks the presenter for the account's removal info, and onGetUserInfo
 * builds one selectable row per server reason plus a trailing free-text row, then configures the
 * confirm button for either submitting or cancelling. Selection state lives in mDeleteItemView,
 * mCurDeleteReason and mCurDeleteReasonIsOther, which the row click handlers write and the
 * confirmation dialog reads. Either success callback shows a toast and closes the screen.
 */
package com.elterio.cyvotec.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.me.binding.DeleteAccountActivityBinding as DeleteAccountActivityLayoutBinding
import com.elterio.enyamusic.me.model.DeleteAccountInfoModel
import com.elterio.enyamusic.me.presenter.DeleteAccountPresenter
import com.elterio.enyamusic.me.view.DeleteAccountSelecteItemView
import com.elterio.cyvotec.R
import app.common.ui.dialog.EnyaCommonDialog
import app.util2.AppUtils2
import app.util2.ToastUtils
import app.util2.AnalyticsTracker
import org.koin.android.ext.android.get

class NewDeleteAccountActivity : BaseBindingActivity<DeleteAccountActivityLayoutBinding>(),DeleteAccountPresenter.IDeleteAccountPresenter  {
    /**
     * The activity implements the presenter's interface, so the overrides below, such as
     * onGetUserInfo and onDeleteAccountSuc, are the presenter's result callbacks.
     */
    private var mPresenter = DeleteAccountPresenter(this,this)

    /**
     * Rows in display order; once onGetUserInfo has run, the free-text row is always the last
     * entry, which disableItem relies on.
     */
    private var mDeleteItemView : ArrayList<DeleteAccountSelecteItemView> = ArrayList()

    /**
     * Label of the selected row; when the free-text row is chosen, the dialog replaces it with the
     * typed text before submitting.
     */
    private var mCurDeleteReason:String = ""
    private var mCurDeleteReasonIsOther = false

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            // Any text change, including setText from code, re-evaluates the button, so callers
            // that call setText and then want the button enabled must set isEnabled afterwards.
            // The counter reads, for example, "12/500" after twelve characters.
            binding?.confirmBtn?.isEnabled = s.toString().length > 0
            binding?.tvContentNum?.text = "${s.length}/500"
        }
    }

    override fun onGetUserInfo(model: DeleteAccountInfoModel?) {
        binding?.let { mBinding->
            mBinding.errorView.hide()

            // A null model or an empty reason list shows the error view, whose retry simply calls
            // getData again.
            if (model != null && !model.removeReasons.isNullOrEmpty()) {
                mBinding.deleteContentPanel.visibility = View.VISIBLE
                // Clearing both the list and the panel keeps them in step when the info is
                // reloaded after a retry.
                mDeleteItemView.clear()
                mBinding.deleteItemPanel.removeAllViews()
                for (reason in model.removeReasons) {
                    val itemView = DeleteAccountSelecteItemView(this)
                    itemView.setItemInfo(reason)
                    itemView.setOnClickListener(ReasonItemClickListener({
                        mCurDeleteReason = itemView.mReason
                        // A fixed reason disables the editor and hides its panel; INVISIBLE keeps
                        // the panel's space, so the layout does not jump.
                        mBinding.etContent.isEnabled = false
                        mCurDeleteReasonIsOther = false
                        mBinding.confirmBtn.isEnabled = true
                        mBinding.editTextPanel.visibility = View.INVISIBLE
                        initItem(itemView)
                    },itemView))

                    mDeleteItemView.add(itemView)
                    mBinding.deleteItemPanel.addView(itemView,MATCH_PARENT, WRAP_CONTENT)
                }

                // The free-text row is added after the loop, so it always lands at the end of
                // mDeleteItemView.
                val itemView = DeleteAccountSelecteItemView(this)
                itemView.setItemInfo("其他")
                mDeleteItemView.add(itemView)
                itemView.setOnClickListener(OtherReasonClickListener({
                    mCurDeleteReason = itemView.mReason
                    mBinding.etContent.isEnabled = true
                    // setText("") fires the watcher and disables the button; the next lines
                    // re-enable it, so the user may confirm with an empty box and the dialog then
                    // falls back to this row's label.
                    mBinding.etContent.setText("")
                    mBinding.editTextPanel.visibility = View.VISIBLE
                    mBinding.confirmBtn.isEnabled = true
                    mCurDeleteReasonIsOther = true
                    initItem(itemView)
                },itemView))
                mBinding.deleteItemPanel.addView(itemView,MATCH_PARENT, WRAP_CONTENT)

                if (model.accountStatus == 5) {
                    // 已申请注销
                    disableItem(model)
                    mBinding.confirmBtn.text = "取消注销"
                    mBinding.confirmBtn.isEnabled = true
                    mBinding.confirmBtn.setBackgroundResource(R.drawable.delete_account_cancel_btn_bg)
                    mBinding.confirmBtn.setTextColor(resources.getColor(R.color.color_delete_btn_disable_txt_color))
                    mBinding.confirmBtn.setOnClickListener(CancelDeleteClickListener({
                        mPresenter.cancelDeleteStatus()
                    },mBinding.confirmBtn))
                } else {
                    // 未申请注销
                    initItem(null)
                    mBinding.confirmBtn.text = "确认注销"
                    mBinding.confirmBtn.isEnabled = false
                    mBinding.confirmBtn.setBackgroundResource(R.drawable.delete_account_confirm_btn_bg)
                    mBinding.confirmBtn.setTextColor(resources.getColor(R.color.color_delete_btn_enable_txt_color))
                    mBinding.confirmBtn.setOnClickListener(ConfirmDeleteClickListener({
                        deleteAccount()
                    },mBinding.confirmBtn))
                }
            } else {
                mBinding.errorView.showError {
                    getData()
                }
            }
        }
    }

    override fun onDeleteAccountSuc() {
        ToastUtils.ToastHelper.showToast("提交成功")
        finish()
    }

    override fun onCancelDeleteStatusSuc() {
        ToastUtils.ToastHelper.showToast("取消成功")
        finish()
    }

    /**
     * Sets up the title bar, the editor watcher and the tip text; the editor stays disabled until
     * the free-text row is picked.
     */
    override fun initView() {
        binding?.let { mBinding->
            mBinding.baseTitle.setTitle("注销账号")
            mBinding.baseTitle.setBackClick {
                finish()
            }
            mBinding.baseTitle.showBackButton()

            mBinding.etContent.addTextChangedListener(textWatcher)
            mBinding.etContent.isEnabled = false

            mBinding.topPanel.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    hideSoftKeyboard()
                    // Returning false leaves the touch unconsumed, so children and scrolling still
                    // receive it after the keyboard is hidden.
                    return false
                }

            })
            mBinding.contentPanel.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    hideSoftKeyboard()
                    return false
                }
            })
            // The alert icon is decoded once and passed as a one-item list to draw before the tip
            // text at size 16 by 16.
            val list = ArrayList<Bitmap>()
            list.add(BitmapFactory.decodeResource(
                resources, R.drawable.delete_account_alert_icon
            ))
            mBinding.topTipsTv.setTagImageStart(list,
                "提交注销后仍可继续使用该账号，待系统确认注销无误后，您的账号信息将被清除；处理时间为15个工作日内。"
                ,16,16)
        }
    }

    override fun getData() {
        mPresenter.getUserRemoveInfo()
    }

    /**
     * Submitting needs an explicit confirmation; cancelling the dialog does nothing and keeps the
     * current selection.
     */
    private fun showDeleteAccountTipsDialog() {
        EnyaCommonDialog.Companion.Builder(this)
            .setTitleContent("提示")
            .setMsgContent("是否确认注销")
            .setCancelContent("取消")
            .setConfirmContent("确定")
            .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog{
                override fun onClickConfirm() {
                    get<AnalyticsTracker>().trackEvent("app_logoff")
                    // With the free-text row chosen, typed text "  too slow " is sent as "too
                    // slow", and blank input is sent as that row's label instead.
                    if (mCurDeleteReasonIsOther) {
                        mCurDeleteReason = binding?.etContent?.text.toString().trim()
                        if (mCurDeleteReason.isEmpty()) {
                            mCurDeleteReason = "其他"
                        }
                    }
                    mPresenter.deleteAccount(mCurDeleteReason)
                }

                override fun onClickCancel() {

                }
            })
            .build().show()
    }

    /**
     * The four listener classes that follow all share this shape: a click is dropped when
     * AppUtils2.isDoubleClick reports a repeat, and otherwise the action receives the stored
     * target rather than the clicked view.
     */
    private class ConfirmDeleteClickListener(
        private val action: (View) -> Unit,
        private val target: View
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!AppUtils2.isDoubleClick()) {
                action(target)
            }
        }
    }

    private class CancelDeleteClickListener(
        private val action: (View) -> Unit,
        private val target: View
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!AppUtils2.isDoubleClick()) {
                action(target)
            }
        }
    }

    private class OtherReasonClickListener(
        private val action: (View) -> Unit,
        private val target: View
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!AppUtils2.isDoubleClick()) {
                action(target)
            }
        }
    }

    private class ReasonItemClickListener(
        private val action: (View) -> Unit,
        private val target: View
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!AppUtils2.isDoubleClick()) {
                action(target)
            }
        }
    }

    fun deleteAccount() {
        showDeleteAccountTipsDialog()
    }

    /**
     * Freezes the rows for an existing request. If originalRemoveReason is "B" and row 2 is "B",
     * row 2 gets setItemDisable(false) and the others are unselected. If no row matches, as with
     * custom text, the last row is marked and the text is shown in the editor.
     */
    fun disableItem(model: DeleteAccountInfoModel) {
        var hasFlag = false
        for (i in 0 until mDeleteItemView.size) {
            mDeleteItemView[i].setEnabled(false)
            if (mDeleteItemView[i].mReason == model.originalRemoveReason) {
                mDeleteItemView[i].setItemDisable(false)
                hasFlag = true
            } else {
                mDeleteItemView[i].setItemSelected(false)
            }
        }

        if (!hasFlag || "其他" == model.originalRemoveReason) {
            // Indexing size - 1 assumes a non-empty list, which holds because onGetUserInfo always
            // adds the free-text row before calling this.
            mDeleteItemView[mDeleteItemView.size - 1].setItemDisable(false)
            binding?.let { mBinding ->
                mBinding.editTextPanel.visibility = View.VISIBLE
                mBinding.etContent.setText(model.originalRemoveReason ?: "")
            }
        }
    }

    /**
     * Re-enables every row and selects only the given one, compared with ==, so at most one row
     * ends up selected.
     */
    fun initItem(itemView: DeleteAccountSelecteItemView?) {
        for (i in 0 until mDeleteItemView.size) {
            mDeleteItemView[i].setEnabled(true)
            if (mDeleteItemView[i] == itemView) {
                mDeleteItemView[i].setItemSelected(true)
            } else {
                mDeleteItemView[i].setItemSelected(false)
            }
        }
    }
}
