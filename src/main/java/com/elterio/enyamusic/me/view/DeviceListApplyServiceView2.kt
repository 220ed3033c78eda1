/*
 * Shows a centered popup form for applying for device service, collecting a name, a phone number,
 * a purchase channel, a shop and an uploaded image. The host sets a callback with
 * setIDeviceListApplyServiceView, then feeds data back in as the form progresses: choosing a
 * channel calls onBuySelect, and the host answers with setShopData. Picking an image calls
 * onSelectImage, and the host answers with setUploadUrl. Every input change re-runs
 * checkSaveButton, so the save button is enabled only when all five values are present. The two
 * dropdowns share one set of hide helpers, so at most one is open at a time.
 */
package com.elterio.enyamusic.me.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.util.FileSelector
import app.util.ImageLoader
import app.util2.AppUtils2
import app.util2.KeyboardUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import app.util2.ViewUtils
import com.elterio.enyamusic.common.model.MuteGuitarActiveShopData
import com.elterio.enyamusic.common.view.MuteGuitarActiveBuySelectView
import com.elterio.enyamusic.me.R
import common.ui.utils.setOnSingleClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.core.CenterPopupView
import java.io.File
import java.util.ArrayList

/**
 * Views are bound in onCreate, so every view field stays null until the popup has been created.
 */
class DeviceListApplyServiceView2(context: Context) : CenterPopupView(context) {

    private var etName: EditText? = null
    private var etPhone: EditText? = null

    private var tvBuyWay: TextView? = null
    private var ivBuyWay: ImageView? = null

    private var tvShop: TextView? = null
    private var ivShopSelect: ImageView? = null
    private var ivCover: ImageView? = null
    private var tvSave: TextView? = null
    private var closeService2Btn: View? = null


    private var llBuyWay: LinearLayout? = null
    private var llShopSelect: LinearLayout? = null

    private var selectBuyPopWindow: PopupWindow? = null
    private var selectShopPopWindow: PopupWindow? = null


    /**
     * Host callback; if it is unset, channel choices, image picks and saves are silently dropped.
     */
    private var iDeviceListApplyServiceView: IDeviceListApplyServiceView? = null

    /**
     * Id of the chosen shop. It is cleared whenever the channel changes and must be non-empty for
     * save() to fire.
     */
    private var shopId = ""

    /**
     * Set only through setUploadUrl. An empty value keeps the save button disabled and blocks
     * save().
     */
    private var uploadUrl = ""

    //线上线下选择
    private val buySelectView by lazy { MuteGuitarActiveBuySelectView(context) }

    /**
     * A second instance of the same selector class, holding the shop list that setShopData
     * supplies.
     */
    private val shopSelectView by lazy { MuteGuitarActiveBuySelectView(context) }

    override fun getImplLayoutId(): Int {
        return R.layout.view_device_list_apply_service2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        etName = findViewById(R.id.etName)
        etPhone = findViewById(R.id.etPhone)
        tvBuyWay = findViewById(R.id.tvBuyWay)
        ivBuyWay = findViewById(R.id.ivBuyWay)
        tvShop = findViewById(R.id.tvShop)
        ivShopSelect = findViewById(R.id.ivShopSelect)
        ivCover = findViewById(R.id.ivCover)
        tvSave = findViewById(R.id.tvSave)
        llBuyWay = findViewById(R.id.llBuyWay)
        closeService2Btn = findViewById(R.id.closeService2Btn)
        llShopSelect = findViewById(R.id.llShopSelect)

        // Both fields share one watcher, so typing in either re-checks whether saving is allowed.
        etName?.addTextChangedListener(textWatcher)
        etPhone?.addTextChangedListener(textWatcher)
        closeService2Btn?.setOnSingleClickListener {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.llBuyWay).setOnSingleClickListener {
            toggleBuySelectViewFromButton()
        }


        findViewById<LinearLayout>(R.id.llShopSelect).setOnSingleClickListener {
            toggleShopSelectView()
        }


        ivCover?.setOnSingleClickListener {
            selectImage()
        }



        // Copies a fixed number to the clipboard and confirms with a toast.
        findViewById<TextView>(R.id.tvCopy).setOnSingleClickListener {
            AppUtils2.copyToClipboard(context,"13000000000")
            ToastUtils.show("已复制到剪切板")
        }


        // Returns false so the touch is not consumed, while any open dropdown and the keyboard are
        // closed.
        findViewById<View>(R.id.llContent).setOnTouchListener { _, _ ->
            hideSelectView()
            hideSoft()
            false
        }


        tvSave?.setOnSingleClickListener {
            save()
        }

        // After a new channel is chosen, the shop text and shopId are reset, because the host
        // reloads the shop list for that channel id through onBuySelect.
        buySelectView.setIMuteGuitarSelectCallBack(object : MuteGuitarActiveBuySelectView.IMuteGuitarSelectCallBack {
            override fun onSelect(bean: MuteGuitarActiveShopData.DataBean?) {
                if (null != bean) {
                    tvBuyWay?.setText(bean.getName())
                    tvShop?.setText("")
                    shopId = ""
                    iDeviceListApplyServiceView?.onBuySelect(bean.getId())
                    checkSaveButton()
                }
                // Runs even for a null bean, so any selection attempt closes the dropdowns.
                hideSelectView()
            }
        })

        shopSelectView.setIMuteGuitarSelectCallBack(object : MuteGuitarActiveBuySelectView.IMuteGuitarSelectCallBack {
            override fun onSelect(bean: MuteGuitarActiveShopData.DataBean?) {
                if (null != bean) {
                    // Sets shopId and the shop text together, which keeps the text-based check in
                    // checkSaveButton and the shopId check in save() in agreement.
                    shopId = bean.getId()
                    tvShop?.setText(bean.getName())
                    checkSaveButton()
                }
                hideSelectView()
            }
        })

        initBuyData()

    }


    /**
     * The context must be an Activity or the cast throws. Only the first picked item is used, and
     * its real path is preferred when it is not blank. The file is handed to the host unchanged,
     * and the host is expected to upload it and call setUploadUrl.
     */
    private fun selectImage() {
        FileSelector.openSelector(context as Activity, object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(list: MutableList<LocalMedia?>?) {
                if (list != null) {
                    if (list.isEmpty()) {
                        ToastUtils.show("请选择文件")
                        return
                    }

                    val localMedia: LocalMedia = list.get(0)!!
                    val paths: String = if (!StringUtils.isBlank(localMedia.getRealPath())) localMedia.getRealPath() else localMedia.getPath()
                    val file = File(paths)
                    if (!file.exists()) {
                        ToastUtils.show("该文件不存在")
                        return
                    }
                    iDeviceListApplyServiceView?.onSelectImage(file)
                }
            }

            override fun onCancel() {
            }
        })
    }


    /**
     * Closes the channel dropdown first so only one list is open. The popup is created lazily on
     * the first tap and then reused.
     */
    private fun toggleShopSelectView() {
        hideSoft()
        selectBuyPopWindow?.dismiss()
        if (selectShopPopWindow == null) {
            // The width follows the row's width and falls back to 269 dp only when the row view is
            // null. The popup is focusable, so a tap outside dismisses it and the dismiss listener
            // resets the arrow.
            selectShopPopWindow = PopupWindow(
                    shopSelectView,
                    llShopSelect?.width ?: ViewUtils.dpToPxInt(context, 269f),
                    ViewUtils.dpToPxInt(context, 261f),
                    true
            ).apply {
                setOnDismissListener {
                    ivShopSelect?.setImageResource(R.drawable.device_apply_service_arrow_down)
                }
            }
        }
        // 需先选择购买渠道才能选择门店
        if (TextUtils.isEmpty(tvBuyWay?.text)) {
            ToastUtils.show("请先选择您的购买渠道")
            return
        }
        // Acts as a toggle: a second tap closes the list, and otherwise the arrow flips up and the
        // list drops below the row after a 100 ms delay posted on this view.
        if (selectShopPopWindow?.isShowing == true) {
            ivShopSelect?.setImageResource(R.drawable.device_apply_service_arrow_down)
            selectShopPopWindow?.dismiss()
        } else {
            postDelayed({
                ivShopSelect?.setImageResource(R.drawable.device_apply_service_arrow_up)
                selectShopPopWindow?.showAsDropDown(llShopSelect, 0, 0)
            }, 100)
        }
    }

    /**
     * The enabled state needs non-blank name, phone, channel text and shop text, plus a non-empty
     * uploadUrl. For example, after a channel change clears the shop text, the button turns off
     * again.
     */
    private fun checkSaveButton() {
        val showJoin = etName?.text.toString().trim().isNotEmpty() &&
                etPhone?.text.toString().trim().isNotEmpty() && tvBuyWay?.text.toString().trim().isNotEmpty()
                && tvShop?.text.toString().trim().isNotEmpty()
                && uploadUrl.isNotEmpty()
        tvSave?.isEnabled = showJoin
    }


    /**
     * Dismissing already resets the arrows through the dismiss listeners. The explicit resets also
     * cover popups that were never created.
     */
    private fun hideSelectView() {
        selectBuyPopWindow?.dismiss()
        selectShopPopWindow?.dismiss()
        ivBuyWay?.setImageResource(R.drawable.device_apply_service_arrow_down)
        ivShopSelect?.setImageResource(R.drawable.device_apply_service_arrow_down)
        hideSoft()
    }

    private fun hideSoft() {
        KeyboardUtils.hideSoftInputView(etName)
        KeyboardUtils.hideSoftInputView(etPhone)
    }

    /**
     * Builds the fixed channel list with ids "1" and "2". These ids are what onBuySelect receives.
     */
    private fun initBuyData() {
        val result = ArrayList<MuteGuitarActiveShopData.DataBean>()
        val online = MuteGuitarActiveShopData.DataBean()
        online.setName("线上")
        online.setId("1")
        val offline = MuteGuitarActiveShopData.DataBean()
        offline.setName("线下")
        offline.setId("2")
        result.add(online)
        result.add(offline)
        buySelectView.setData(result)
    }


    /**
     * Repeats the completeness check using shopId rather than the shop text, and passes trimmed
     * values to the host only when all four are present.
     */
    private fun save(){
        val paramName = etName?.text?.toString()?.trim() ?: ""
        val paramPhone = etPhone?.text?.toString()?.trim() ?: ""
        if (paramName.isNotEmpty() && paramPhone.isNotEmpty() && shopId.isNotEmpty() && uploadUrl.isNotEmpty()) {
            iDeviceListApplyServiceView?.onSave(paramName,paramPhone,shopId,uploadUrl)
        }
    }


    /**
     * Mirrors toggleShopSelectView for the channel list, except that no earlier choice is required
     * before it opens.
     */
    private fun toggleBuySelectViewFromButton() {
        hideSoft()
        selectShopPopWindow?.dismiss()
        if (selectBuyPopWindow == null) {
            selectBuyPopWindow = PopupWindow(
                    buySelectView,
                    llBuyWay?.width ?: ViewUtils.dpToPxInt(context, 269f),
                    ViewUtils.dpToPxInt(context, 261f),
                    true
            ).apply {
                setOnDismissListener {
                    ivBuyWay?.setImageResource(R.drawable.device_apply_service_arrow_down)
                }
            }
        }
        if (selectBuyPopWindow?.isShowing == true) {
            ivBuyWay?.setImageResource(R.drawable.device_apply_service_arrow_down)
            selectBuyPopWindow?.dismiss()
        } else {
            postDelayed({
                ivBuyWay?.setImageResource(R.drawable.device_apply_service_arrow_up)
                selectBuyPopWindow?.showAsDropDown(llBuyWay, 0, 0)
            }, 100)
        }
    }




    fun setIDeviceListApplyServiceView(i: IDeviceListApplyServiceView) {
        iDeviceListApplyServiceView = i
    }

    /**
     * Replaces the entries of the shop dropdown; the host usually calls this in response to
     * onBuySelect.
     */
    fun setShopData(data: List<MuteGuitarActiveShopData.DataBean>) {
        shopSelectView.setData(data)
    }


    /**
     * Description: 上传文件的url
     */
    fun setUploadUrl(url: String) {
        // Stores the URL first, so the following checkSaveButton sees it, and shows it in the
        // cover with ImageLoader using the value 8.
        uploadUrl = url
        ImageLoader.load(url, ivCover, 8)
        checkSaveButton()
    }


    /**
     * Implemented by the host, which performs the upload, the shop lookup and the final
     * submission.
     */
    interface IDeviceListApplyServiceView {

        /**
         * 保存
         */
        fun onSave(userName: String,phone: String,shopId: String,uploadUrl: String)

        /**
         * Description: 选择了图片
         */
        fun onSelectImage(file: File)

        /**
         * Description: 购买渠道的选择
         */
        fun onBuySelect(typeId: String)

    }


    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Only the after-change hook is used, so the check runs once for each edit.
        override fun afterTextChanged(s: Editable) {
            checkSaveButton()
        }
    }
}
