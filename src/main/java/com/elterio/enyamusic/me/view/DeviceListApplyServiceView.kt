/*
 * Shows a centered popup form for a service request, with a cover image, a description and a phone
 * number. Tapping the image opens FileSelector, and a chosen file that exists is passed to
 * ApplyCallback.onSelectImage. Whether the save button is enabled depends only on uploadUrl, which
 * arrives through setUploadUrl. Both text watchers and setUploadUrl recompute the button state
 * through checkSaveBt. Saving hands the URL and both field texts to onSave, and views are only
 * looked up in onCreate.
 */
package com.elterio.enyamusic.me.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.FileSelector
import app.util.ImageLoader
import app.util2.KeyboardUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import com.elterio.enyamusic.me.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.core.CenterPopupView
import java.io.File

class DeviceListApplyServiceView(context: Context) : CenterPopupView(context) {

    /**
     * The host implements this: onSelectImage receives a local file that exists, and onSave
     * receives the form values at click time.
     */
    interface ApplyCallback {
        fun onSelectImage(file: File)
        fun onSave(uploadUrl: String, describe:String?,phone: String?)
    }

    /**
     * Each call to setIDeviceListApplyServiceView replaces this; while it is null, image picks and
     * saves are dropped without notice.
     */
    private var listener: ApplyCallback? = null


    //获取控件
    private var ivCover: ImageView? = null
    private var etDescribe: EditText? = null
    private var etPhone: EditText? = null
    private var tvSave: TextView? = null
    private var tvContentNum: TextView? = null

    //外部传进来的变量
    private var uploadUrl: String = ""


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        //获取控件
        ivCover = findViewById(R.id.ivCover)
        etDescribe = findViewById(R.id.etDescribe)
        etPhone = findViewById(R.id.etPhone)
        tvSave = findViewById(R.id.tvSave)
        tvContentNum = findViewById(R.id.tvContentNum)

        //选择封面
        ivCover?.let { it.setOnClickListener(ThrottledClickListener({
            // selectImage hides the keyboard first and then opens the picker.
            selectImage()
        }, it))
        }

        //保存
        tvSave?.apply {
            setOnClickListener(ThrottledClickListenerAlt({
                hideSoft()
                // Both texts are read when the click happens, so the callback gets whatever the
                // fields hold at that moment.
                listener?.onSave(uploadUrl, etDescribe?.text.toString(),etPhone?.text.toString())
            }, this))
        }

        etDescribe?.addTextChangedListener(textWatcherDes)
        etPhone?.addTextChangedListener(textWatcherPhone)

        // Touching blank parts of the form dismisses the keyboard; returning false leaves the
        // touch event to normal handling.
        findViewById<LinearLayout>(R.id.llContent).setOnTouchListener { v, event ->
            hideSoft()
            false
        }
        findViewById<LinearLayout>(R.id.llRoot).setOnTouchListener { v, event ->
            hideSoft()
            false
        }
    }

    override fun getImplLayoutId(): Int = R.layout.view_device_list_apply_service


    //输入监听
    private val textWatcherDes = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            // Shows how many characters remain out of 100; for example, 30 typed characters
            // display "70/100".
            tvContentNum?.text = "${100-s.toString().length}"+"/100"
            // Editing the description rechecks the button, though its state depends only on
            // uploadUrl.
            checkSaveBt()
        }
    }
    private val textWatcherPhone = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            checkSaveBt()
        }
    }

    fun setIDeviceListApplyServiceView(callback: ApplyCallback) {
        this.listener = callback
    }

    fun setUploadUrl(url: String) {
        uploadUrl = url
        // Before onCreate, ivCover and tvSave are null, but the URL is still stored, so a later
        // text change enables the button.
        ImageLoader.loadImage(url,ivCover,8)
        checkSaveBt()
    }

    private fun checkSaveBt(){
        tvSave?.apply {
            // The button is enabled only when a non-empty URL has been set, and its text color
            // follows this new state.
            isEnabled = uploadUrl.isNotEmpty()
            setTextColor(this@DeviceListApplyServiceView.resources.getColor(
                if (isEnabled) R.color.white
                else R.color.color_9B9EAD
            ))
        }
    }

    private fun hideSoft() {
        KeyboardUtils.hideSoftInputView(etDescribe)
        KeyboardUtils.hideSoftInputView(etPhone)
    }

    /**
     * 选择图片
     */
    private fun selectImage(){
        hideSoft()
        // The popup must be built with an Activity context, or this cast throws.
        FileSelector.select(context as Activity, object :
            OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: List<LocalMedia?>?) {
                // A null result does nothing; an empty list shows a toast asking the user to pick
                // a file.
                if (result != null) {
                    if (result.isEmpty()) {
                        ToastUtils.show("请选择文件")
                    } else {
                        // Only the first item is used, taking realPath when it is not blank and
                        // path otherwise.
                        val selectPathMusic = (
                                if (!StringUtils.isBlank(result[0]!!.realPath)) result[0]!!.realPath
                                else result[0]!!.path)
                        val file = File(selectPathMusic)
                        // If the file is missing, a toast is shown and the method returns without
                        // calling the listener.
                        if (!file.exists()) {
                            ToastUtils.show("该文件不存在")
                            return
                        }
                        listener?.onSelectImage(file)
                    }
                }
            }
            override fun onCancel() {}
        })
    }
}
