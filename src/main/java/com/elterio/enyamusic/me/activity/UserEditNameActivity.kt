/*
 * Nickname editor: the field starts with intentData.id, and the right title button stays disabled
 * while the trimmed text is blank or the text equals that start value. Tapping it sends the
 * trimmed text as nickname through UserEditPresenter; onUpdateInfoSuc stores it in the saved user,
 * posts two change events and closes. initView reads the lateinit intentData, so it must be set
 * before then.
 */
package com.elterio.enyamusic.me.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.UserChangeAndUpdateEvent
import com.elterio.enyamusic.common.event.UserChangeEvent
import com.elterio.enyamusic.common.model.UploadResult
import com.elterio.enyamusic.common.model.trans.TransIdData
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.presenter.UserEditPresenter
import app.me.binding.ActivityEditNameBinding
import app.util.UserSPUtil as UserSpUtil
import app.util2.EventBus
import app.util2.StringUtils
import org.koin.android.ext.android.get

/***
 * 编辑昵称页面 (intentData.id = current nickname); mirrors UserEditDescActivity.
 */
@Route(path = "/me/user_edit_name")
class UserEditNameActivity : BaseBindingActivity<ActivityEditNameBinding>(), UserEditPresenter.IUserEditView {
    private val userEditPresenter by lazy {
        UserEditPresenter(this, this)
    }

    @Autowired
    lateinit var intentData: TransIdData

    override fun initView() {
        binding?.apply {
            titleLayout.run {
                setTitle("编辑昵称")
                setBackTextSize(14f)
                setRightTv(R.string.right_button_text_complete)
                setRightTextColor(resources.getColor(R.color.white))
                setRightTextSize(14f)
                setRightClick {
                    hideSoftKeyboard()
                    // trim { it <= ' ' } drops leading and trailing spaces and control characters,
                    // so "  Ann " is sent as "Ann".
                    userEditPresenter.updateUserInfo(hashMapOf("nickname" to etTitle.text.toString().trim { it <= ' ' }))
                }
            }
            // Starts disabled since the text still equals the current nickname.
            disableRightText()
            etTitle.setText(intentData.id)
            etTitle.setSelection(intentData.id.length)
            // The delete icon is shown only while the field has text.
            ivDelete.visibility = if (intentData.id.isEmpty()) View.GONE else View.VISIBLE
            ivDelete.setOnClickListener { etTitle.setText("") }
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    ivDelete.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                    // The equality test uses the untrimmed text: "Ann " differs from "Ann" and
                    // enables the button, though "Ann" is what gets sent.
                    if (StringUtils.isBlank(s.toString().trim { it <= ' ' }) || s.toString() == intentData.id) {
                        disableRightText()
                    } else {
                        enableRightText()
                    }
                }
            })
            postAtTime({ showSoftKeyboard(etTitle) }, 500)
        }
    }

    private fun enableRightText() {
        binding?.titleLayout?.run {
            // Enabled state and background change together so the look matches whether the button
            // can be clicked.
            btRight.isEnabled = true
            tvRight.setBackgroundResource(R.drawable.background_edit_complete_enable)
        }
    }

    private fun disableRightText() {
        binding?.titleLayout?.run {
            btRight.isEnabled = false
            tvRight.setBackgroundResource(R.drawable.background_edit_complete)
        }
    }

    /**
     * Upload results are not used on this page.
     */
    override fun onUploadSuc(result: UploadResult) {
    }

    override fun onUpdateInfoSuc(hashMap: HashMap<String, String>) {
        // Reacts only to updates carrying a nickname key; a null value under it is saved as an
        // empty nickname.
        if (hashMap.contains("nickname")) {
            UserSpUtil.getUser().nickname = hashMap["nickname"] ?: ""
            UserSpUtil.saveUser()
            get<EventBus>().post(UserChangeEvent())
            get<EventBus>().post(UserChangeAndUpdateEvent())
            finish()
        }
    }
}
