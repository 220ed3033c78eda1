/*
 * Runs the screen for editing the user's intro text. initView fills the field from intentData.id
 * and keeps the complete button off until the text changes. A click sends the trimmed text to the
 * presenter under the key "intro". When the presenter reports success through onUpdateInfoSuc, the
 * stored user is updated and saved, two change events go out and the screen closes. intentData is
 * lateinit, so it must be set before initView runs or reading it throws.
 */
package com.elterio.enyamusic.me.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.UserChangeAndUpdateEvent
import com.elterio.enyamusic.common.event.UserChangeEvent
import com.elterio.enyamusic.common.model.UploadResult
import com.elterio.enyamusic.common.model.trans.TransIdData
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.presenter.UserEditPresenter
import app.me.binding.EditIntroBinding as ActivityEditIntroBinding
import app.util.UserSPUtil as UserSpUtil
import app.util2.EventBus
import app.util2.StringUtils
import org.koin.android.ext.android.get

/***
 * @Description 描述：编辑简介页面
 */
@Route(path = "/me/user_edit_desc")
class UserEditDescActivity : BaseBindingActivity<ActivityEditIntroBinding>(), UserEditPresenter.IUserEditView {
    /**
     * Lazy, so the presenter is first built when complete is clicked.
     */
    private val userEditPresenter by lazy {
        UserEditPresenter(this, this)
    }

    // intent传递的数据类
    @Autowired
    lateinit var intentData: TransIdData

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding?.apply {

            titleLayout.run {
                setTitle("编辑简介")
                setBackTextSize(14f)
                setRightTv(R.string.right_button_text_complete)
                setRightTextColor(resources.getColor(R.color.white))
                setRightTextSize(14f)
                setRightClick {
                    hideSoftKeyboard()
                    // The trim predicate drops leading and trailing chars up to space, so "  hi\n"
                    // is sent as "hi".
                    userEditPresenter.updateUserInfo(hashMapOf("intro" to etTitle.text.toString().trim { it <= ' ' }))
                }
            }
            // The watcher is added only after setText, so setText does not fire it; this call sets
            // the starting disabled state by hand.
            disableRightText()
            etTitle.setText(intentData.id)
            // Puts the cursor after the last character of the old intro.
            etTitle.setSelection(intentData.id.length)
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Blank text, or text equal to the original, leaves the button off. The check on
                // the original uses the untrimmed text, so "abc" becoming "abc " turns the button
                // on.
                override fun afterTextChanged(s: Editable) {
                    if (StringUtils.isBlank(s.toString().trim { it <= ' ' })) {
                        disableRightText()
                    } else if (s.toString() == intentData.id) {
                        disableRightText()
                    } else {
                        enableRightText()
                    }
                }
            })

            postAtTime({showSoftKeyboard(etTitle)}, 500)
        }
    }

    /**
     * Enables btRight and swaps tvRight's background together, so the look matches whether the
     * button can be clicked.
     */
    private fun enableRightText() {
        binding?.apply {
            titleLayout.run {
                btRight.isEnabled = true
                tvRight.setBackgroundResource(R.drawable.background_edit_complete_enable)
            }
        }

    }

    private fun disableRightText() {
        binding?.apply {
            titleLayout.run {
                btRight.isEnabled = false
                tvRight.setBackgroundResource(R.drawable.background_edit_complete)
            }
        }

    }


    /**
     * Intentionally empty.
     */
    override fun onUploadSuc(result: UploadResult) {
    }

    /**
     * Acts only when the map has "intro"; otherwise the screen stays open. A null value is stored
     * as "". The user is changed in place, then saved, and both events are posted before finish().
     */
    override fun onUpdateInfoSuc(hashMap: HashMap<String, String>) {
        if (hashMap.contains("intro")) {
            UserSpUtil.getUser().intro = hashMap["intro"] ?: ""
            UserSpUtil.saveUser()
            get<EventBus>().post(UserChangeEvent())
            get<EventBus>().post(UserChangeAndUpdateEvent())
            finish()
        }
    }
}
