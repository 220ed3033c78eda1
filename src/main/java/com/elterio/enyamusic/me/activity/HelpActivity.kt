/*
 * Collects a feedback form (a problem type, free text, a contact number and picked pictures or a
 * video) and submits it through HelpPresenter. Picked files go from FileSelector to
 * helpPresenter.uploadPics, and the onUploadSuc callback puts the returned URLs into
 * PhotoSelectAdapter, whose data commit() later joins with "||". selectType is chosen in the type
 * popup while no files are listed. It decides what the picker is asked for, how many files it may
 * take, and whether the joined paths are sent as videoPath or imgPath. changeIndex must be set
 * before selectPic so that the upload result replaces a picture instead of being appended. A
 * successful commit closes the screen.
 */
package com.elterio.enyamusic.me.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.PhotoSelectAdapter
import app.me.binding.HelpActivityBinding
import app.ui.decoration.LinearSpacingDecoration
import app.util.FileSelector
import app.util.UserSPUtil as UserSpUtil
import app.util2.StringUtils
import app.util2.ToastUtils
import app.util2.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.view.MusicFeedBackItemDelView
import com.elterio.enyamusic.common.view.MusicFeedBackSelectTypeView
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.presenter.HelpPresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.xw.repo.XEditText
import com.lxj.xpopup.XPopup
import java.io.File
import java.util.ArrayList

@Route(path = "/me/help")
class HelpActivity : BaseBindingActivity<HelpActivityBinding>(), HelpPresenter.IHelpView {

    /**
     * Either 1 or 2, set by the two option rows, and sent as the "type" string. It starts at 1
     * even before either row is tapped.
     */
    private var questionType = 1
    /**
     * 0 until a media type is picked in the popup. The value 2 sends the paths as videoPath, and 1
     * lets the picker add several files at once.
     */
    private var selectType = 0
    private val helpPresenter: HelpPresenter by lazy { HelpPresenter(this, this) }
    private var selectAdapter: PhotoSelectAdapter? = null
    /**
     * Contact text with spaces removed. It stays null until the field changes and is then sent as
     * an empty string.
     */
    private var phoneString: String? = null
    private var fileUrl: String? = null
    // the picture a tap on it replaces (onSelect); -1 while the picker adds
    private var changeIndex = -1

    private fun initAdapter() {
        val viewBinding = binding?:return
        selectAdapter = PhotoSelectAdapter(this)
        viewBinding.rvPic.layoutManager = GridLayoutManager(this, 3)
        viewBinding.rvPic.addItemDecoration(
            LinearSpacingDecoration(
                3,
                ViewUtils.dpToPx(this@HelpActivity, 14f).toInt()
            )
        )
        selectAdapter?.setIMusicFeedBackAdapter(
            object : PhotoSelectAdapter.PhotoSelectCallback {
                override fun onItemClickListener() {
                    changeIndex = -1
                    val list = selectAdapter?.getData()
                    // When no type has been chosen or every item was deleted, the type popup comes
                    // first so the media type can change. Otherwise the picker opens directly with
                    // the current type.
                    if (selectType == 0 || (list != null && list.isEmpty()))
                        showSelectView()
                    else selectPic()
                }

                override fun onItemDeleteListener(position: Int) {
                    showItemDelView(position)
                }

                override fun onSelect(position: Int) {
                    // Remembering the position makes the next onUploadSuc replace this item. The
                    // picker is limited to one file.
                    changeIndex = position
                    selectPic(true)
                }
            })
        viewBinding.rvPic.adapter = selectAdapter
    }

    private fun commit() {
        // The paths are joined with "||" and no trailing separator. For example, ["a","b","c"]
        // gives "a||b||c", and a null or empty list gives "".
        val stringBuilder = StringBuilder()
        val list = selectAdapter?.getData()
        if (list != null) {
            for (i in list.indices) {
                stringBuilder.append(
                    if (i == list.size - 1) {
                        list[i]
                    } else {
                        list[i] + "||"
                    }
                )
            }
        }
        helpPresenter.commitFeedback(
            hashMapOf("content" to binding?.etContent?.text.toString().trim { it <= ' ' }, "contactTel" to (phoneString
                ?: ""), "type" to "$questionType", "userId" to UserSpUtil.getUser().id
                    , (if (selectType == 2) "videoPath" else "imgPath") to stringBuilder.toString()
            )
        )
    }

    private fun questionSelect(type: Int) {
        questionType = type
        // questionType is stored even when there is no binding, so the value sent stays right even
        // if the icons cannot be updated.
        if (binding == null) {
            return
        }
        if (questionType == 1) {
            binding!!.ivSelectDevice.setImageResource(R.drawable.icon_feedback_select)
            binding!!.ivSelectSoft.setImageResource(R.drawable.icon_feedback_unselect)
        } else if (questionType == 2) {
            binding!!.ivSelectDevice.setImageResource(R.drawable.icon_feedback_unselect)
            binding!!.ivSelectSoft.setImageResource(R.drawable.icon_feedback_select)
        }
    }

    private fun registerXEditTextAction(text: XEditText) {
        text.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                onTextChange(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    @SuppressLint("SetTextI18n")
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // The commit button is enabled by any untrimmed text, so text made only of spaces
            // still enables it.
            binding?.tvCommit?.isEnabled = s.toString().isNotEmpty()
            // The counter shows the current length over 500. Nothing here cuts the text off at
            // that limit.
            binding?.tvContentNum?.text = "${s.toString().length}/500"
        }
    }

    private fun selectPic(isChange: Boolean = false) {
        FileSelector.selectMedia(
            this, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (result != null) {
                        if (result.isEmpty()) {
                            ToastUtils.show("请选择文件")
                            return
                        }
                        val photos: MutableList<File> = ArrayList()
                        for (i in result.indices) {
                            // realPath is preferred and path is the fallback. Files that do not
                            // exist on disk are dropped silently, so uploadPics may get an empty
                            // list.
                            val path = if (!StringUtils.isBlank(result[i].realPath)) result[i].realPath else result[i].path
                            val photo = File(path)
                            if (photo.exists()) {
                                photos.add(photo)
                            }
                        }
                        helpPresenter.uploadPics("users", photos)
                    }
                }

                override fun onCancel() {}
            }, selectType, if(selectType == 1 && !isChange) 2 else 1,
            if(selectType == 1 && !isChange) 4 - (selectAdapter?.getData()?.size?:0) else 1
        )
    }

    fun onTextChange(string: String) {
        // Spaces are stripped so a formatted number is sent as plain digits.
        phoneString = string.replace(" ", "")
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {

        binding?.let {
            it.titleLayout.setTitle(R.string.title_help)
            it.etContent.addTextChangedListener(textWatcher)
            registerXEditTextAction(it.etPhone)
            // Touching the scroll area hides the keyboard. Returning false leaves the touch
            // unconsumed so scrolling still works.
            it.nsContent.setOnTouchListener(OnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            })
            // The double-click check ignores rapid repeated taps, so one tap cannot commit the
            // same feedback twice.
            it.tvCommit.setOnClickListener(
                CommitClickListener(
                    { commit() },
                    it.tvCommit
                )
            )//提交的点击事件
            it.llSelectDevice.setOnClickListener(
                SelectDeviceClickListener(
                    { questionSelect(1) },
                    it.llSelectDevice
                )
            )
            it.llSelectSoft.setOnClickListener(
                SelectSoftClickListener(
                    { questionSelect(2) },
                    it.llSelectSoft
                )
            )
        }
        initAdapter()
    }

    private fun showItemDelView(position: Int) {
        // The item is removed only after the popup confirms through onItemDel, not when the delete
        // icon is tapped.
        val view = MusicFeedBackItemDelView(this, position)
        view.setIMusicFeedBackItemDelView(object :
            MusicFeedBackItemDelView.IMusicFeedBackItemDelView {
            override fun onItemDel(position: Int) {
                selectAdapter?.removeData(position)
            }
        })
        XPopup.Builder(this)
            .asCustom(view)
            .show()
    }

    private fun showSelectView() {
        val view = MusicFeedBackSelectTypeView(this)
        view.setIMusicFeedBackSelect {
            // selectType must be updated before selectPic, which reads it to choose the picker's
            // arguments.
            selectAdapter?.setFileType(it)
            selectType = it
            selectPic()
        }
        XPopup.Builder(this)
            .asCustom(view)
            .show()
    }

    /**
     * Shows a toast and closes the screen once the presenter reports a successful commit.
     */
    override fun onCommitSuc() {
        showToast("感谢您的反馈!")
        finish()
    }

    override fun onUploadSuc(url: List<String>?) {
        if (url != null) {
            // Uploaded URLs are appended (or replace the tapped picture) and become the paths joined
            // in commit(); a null list adds nothing.
            if (changeIndex >= 0) selectAdapter?.changeData(changeIndex, url) else selectAdapter?.addData(url)
        }
    }
}
