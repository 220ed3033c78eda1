/*
 * Profile-editing screen where each row (avatar, name, gender, birthday, region, intro) opens a
 * picker, popup, image chooser or routed editor. Picked values go to
 * userEditPresenter.updateUserInfo as a single-key map. The presenter reports success through
 * onUpdateInfoSuc with that same map, and only then are the labels and the stored user changed.
 * The avatar takes a longer path: pickAvatar, uploadAvatar, onUploadSuc, updateAvatar, and finally
 * the same update call. The screen registers on the injected EventBus in initView and unregisters
 * in onDestroy, and userChange refreshes every row from the stored user.
 */
package com.elterio.cyvotec.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.ARouterUtil
import app.util.DateUtils
import app.util.FileSelector
import app.util.ImageLoader
import app.util.UserSPUtil as UserSpUtil
import app.util2.AppUtils2
import app.util2.AssetReader
import app.util2.StringUtils
import app.util2.EventBus
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.UserChangeAndUpdateEvent
import com.elterio.enyamusic.common.event.UserChangeEvent
import com.elterio.enyamusic.common.model.UploadResult
import app.me.binding.UserEditBinding as ActivityUserEditBinding
import com.elterio.enyamusic.me.model.address.City
import com.elterio.enyamusic.me.model.address.Province
import com.elterio.enyamusic.me.presenter.UserEditPresenter
import com.elterio.cyvotec.R
import com.elterio.cyvotec.view.NewChangeSexPopView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import common.api.utils.JsonParser
import com.lxj.xpopup.XPopup
import java.io.File
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

class MusicToolUserEditActivity : BaseBindingActivity<ActivityUserEditBinding>(),
    UserEditPresenter.IUserEditView {

    /**
     * Built on the first area pick and reused afterwards, so its province and city lists are the
     * ones present at that first build.
     */
    private var pvOptions: OptionsPickerView<Any>? = null
    /**
     * Filled by initData; the indexes here match the first picker column.
     */
    private var provinces = arrayListOf<Province>()
    /**
     * Built on the first birthday pick and reused; its initial date and range end are fixed at
     * build time.
     */
    private var timePickerView: TimePickerView? = null
    /**
     * Parallel to provinces: cities[i] is provinces[i].city, which onAreaSelected relies on when
     * it indexes both lists with options1.
     */
    private var cities = arrayListOf<List<City>>()

    private fun showAreaPicker() {
        if (pvOptions == null) {
            pvOptions = OptionsPickerBuilder(
                this
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                onAreaSelected(
                    options1,
                    options2,
                    options3,
                    v
                )
            }
                .setLayoutRes(R.layout.layout_picker_address) { v: View -> bindAreaPickerView(v) }
                .setDividerColor(Color.parseColor("#ff1B1C1D"))
                .setTextColorCenter(0xFF333333.toInt())
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#ff648FFF"))
                .setLineSpacingMultiplier(3f)
                .build()
            // Two linked columns: provinces first, then the cities of the chosen province.
            pvOptions?.setPicker(provinces, cities as List<MutableList<Any>>?)
        }

        // 回显当前选中的省市
        val region: String = UserSpUtil.getUser().region
        // Region is stored as "Province-City". For example, "A-B" splits into ["A","B"], and the
        // matching province and city indexes preselect both columns.
        if (StringUtils.isNotBlank(region)) {
            val ss: Array<String> = region.split("-").toTypedArray()
            // Without exactly one dash, or with names not found in the asset data, no selection is
            // set and the picker keeps its last position.
            if (ss.size == 2) {
                for (province: Province in provinces) {
                    if (ss[0] == province.name) {
                        for (city: City in province.city) {
                            if (city.name == ss[1]) {
                                val ip: Int = provinces.indexOf(province)
                                val ic: Int = province.city.indexOf(city)
                                pvOptions?.setSelectOptions(ip, ic)
                            }
                        }
                    }
                }
            }
        }
        pvOptions?.show()
    }

    private fun onAreaSelected(options1: Int, options2: Int, options3: Int, v: View?) {
        // Joins the names with "-" in the same format that showAreaPicker parses back. The label
        // and storage change only in onUpdateInfoSuc.
        val s = provinces[options1].name + "-" + cities[options1][options2].name
        userEditPresenter.updateUserInfo(hashMapOf("region" to s))
    }

    /**
     * Custom layout callback: sets the title and wires the layout's own confirm button.
     */
    private fun bindAreaPickerView(v: View) {
        val tvOk: TextView = v.findViewById<TextView>(R.id.tv_ok)
        (v.findViewById<View>(R.id.tv_title) as TextView).text = "选择地区"
        tvOk.setOnClickListener { clickView: View ->
            onAreaConfirmed(clickView)
        }
    }

    private fun onAreaConfirmed(v: View?) {
        // returnData makes the picker call its selection listener (onAreaSelected) with the
        // current positions before the dialog closes.
        pvOptions?.returnData()
        pvOptions?.dismiss()
    }

    private fun showBirthPicker() {
        val dateNow: Calendar = Calendar.getInstance()
        dateNow.time = Date()
        // The stored birthday is read with the same "yyyy-MM-dd" pattern each time the picker
        // opens.
        val date: Calendar? = DateUtils.parseCalendar(UserSpUtil.getUser().birthday, "yyyy-MM-dd")
        val dateStart: Calendar = Calendar.getInstance()
        // Calendar.set(year, month, day) with a zero-based month, so this is 1 January 1993, used
        // as the initial date when the picker is built.
        dateStart[1993, 0] = 1
        if (timePickerView == null) {
            timePickerView = TimePickerBuilder(
                this
            ) { date1, v: View? ->
                onBirthPicked(
                    date1,
                    v
                )
            }
                .setLayoutRes(R.layout.layout_picker_time) { v: View -> bindTimePickerView(v) }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCyclic(true)
                .setOutSideCancelable(true)
                .setDate(dateStart)
                .setRangDate(null, dateNow)
                .setDividerColor(Color.parseColor("#ff1B1C1D"))
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#ff648FFF"))
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(5)
                .isDialog(false)
                .isCenterLabel(false)
                .build()
        }
        // Each opening moves the wheels to the stored birthday, overriding the 1993 start date.
        timePickerView?.setDate(date)
        timePickerView?.show()
    }

    private fun bindTimePickerView(v: View) {
        val tvOk: TextView = v.findViewById<TextView>(R.id.tv_ok)
        (v.findViewById<View>(R.id.tv_title) as TextView).text = "选择生日信息"
        tvOk.setOnClickListener { clickView: View ->
            onTimeConfirmed(clickView)
        }
    }

    private fun onTimeConfirmed(v: View?) {
        // Fires onBirthPicked with the wheel date, then closes the picker.
        timePickerView?.returnData()
        timePickerView?.dismiss()
    }

    private fun onBirthPicked(date: Date, v: View?) {
        // The formatted string is sent under "birthday"; the stored user is updated only when the
        // presenter reports success.
        val s = DateUtils.formatDate(date, null)
        userEditPresenter.updateUserInfo(hashMapOf("birthday" to s))
    }

    private fun openDescriptionEditor() {
        // Sends the intro text currently on screen to the description editor route.
        ARouterUtil.goToUserEditDesc(binding?.tvDescription?.getText().toString())
    }

    private fun pickAvatar() {
        FileSelector.selectImage(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(listMedia: List<LocalMedia?>?) {
                // A null or empty result returns without a message.
                if (listMedia == null || listMedia.size <= 0) return
                if (listMedia.isEmpty()) {
                    this@MusicToolUserEditActivity.showToast("请选择文件")
                    return
                }
                // Only the first selected item is used.
                val media: LocalMedia = listMedia[0]!!
                // Prefers realPath and falls back to path when realPath is blank.
                val path: String = if (StringUtils.isBlank(media.realPath)) media.path else media.realPath
                val file = File(path)
                // A path that doesn't exist on disk stops with a toast instead of uploading.
                if (!file.exists()) {
                    this@MusicToolUserEditActivity.showToast("该文件不存在")
                    return
                }
                uploadAvatar(file)
            }

            override fun onCancel() {
                // Ignore cancel events.
            }
        })
    }

    private fun updateAvatar(avatar: String) {
        // Sent under the same "avatarUrl" key that onUpdateInfoSuc checks first.
        val map = hashMapOf("avatarUrl" to avatar)
        userEditPresenter.updateUserInfo(map)
    }

    private fun updateUserInfo() {
        // Persists the in-memory user, then announces the change with two events. userChange below
        // is the subscriber for UserChangeEvent.
        UserSpUtil.saveUser()
        get<EventBus>().post(UserChangeEvent())
        get<EventBus>().post(UserChangeAndUpdateEvent())
    }

    private fun openNameEditor() {
        ARouterUtil.goToUserEditName(UserSpUtil.getUser().nickname)
    }

    private fun showSexPicker() {
        // The popup starts at the stored gender code. The chosen value is sent as a string and
        // parsed back to Int in onUpdateInfoSuc.
        val sexPopView =
            NewChangeSexPopView(
                this,
                UserSpUtil.getUser().gender
            ) { sex ->
                userEditPresenter.updateUserInfo(
                    hashMapOf(
                        "gender" to sex.toString()
                    )
                )
            }
        XPopup.Builder(this).asCustom(sexPopView).show()
    }

    /**
     * Fills every row from the stored user. Blank birthday, region or unknown gender codes show
     * placeholder text instead.
     */
    private fun setViewData() {
        binding?.let { binding ->
            val user = UserSpUtil.getUser()
            ImageLoader.loadImage(user.avatarUrl, binding.ivHead)
            binding.tvName2
                .text = user.nickname
            binding.tvName.text = user.nickname
            // Gender codes: 1 shows 男, 2 shows 女, and anything else shows the prompt.
            when (user.gender) {
                1 -> binding.tvSex.text = "男"
                2 -> binding.tvSex.text = "女"
                else -> binding.tvSex.text = "请选择"
            }
            binding.tvBirth
                .text = if (TextUtils.isEmpty(user.birthday)) "选择生日信息" else DateUtils.formatChineseDate(user.birthday)
            binding.tvArea
                .text = if (StringUtils.isBlank(user.region)) "请选择" else user.region
            binding.tvDescription.text = user.intro
        }
    }

    /**
     * Keys are checked in the order avatarUrl, region, birthday, gender, and only the first match
     * runs, so a map with several keys updates one field. The region branch saves the user but
     * posts no events, unlike the other three.
     */
    override fun onUpdateInfoSuc(hashMap: HashMap<String, String>) {
        if (hashMap.containsKey("avatarUrl")) {
            val img = hashMap["avatarUrl"]
            ImageLoader.loadImage(img, binding?.ivHead)
            // The avatar is shown from the returned URL right away, and the URL is written to the
            // stored user before updateUserInfo saves it.
            UserSpUtil.getUser().avatarUrl = img ?: ""
            updateUserInfo()
        } else if (hashMap.containsKey("region")) {
            val region = hashMap["region"]
            binding?.tvArea?.text = region
            UserSpUtil.getUser().region = region ?: ""
            UserSpUtil.saveUser()
        } else if (hashMap.containsKey("birthday")) {
            val user = UserSpUtil.getUser()
            user.birthday = hashMap["birthday"]?:""
            binding?.tvBirth
                ?.text = if (StringUtils.isBlank((DateUtils.formatChineseDate(user.birthday)))) user.birthday else (DateUtils.formatChineseDate(user.birthday))
            updateUserInfo()
        } else if (hashMap.containsKey("gender")) {
            // For example, "2" becomes 2 and shows 女. A missing value gives 0, which leaves the
            // label unchanged but still stores 0.
            val sex: Int = hashMap["gender"]?.toInt() ?: 0
            when (sex) {
                1 -> binding?.tvSex?.text = "男"
                2 -> binding?.tvSex?.text = "女"
                else -> {}
            }
            val user = UserSpUtil.getUser()

            user.gender = sex
            updateUserInfo()
        }
    }

    private fun uploadAvatar(file: File) {
        // On success, the presenter calls onUploadSuc with the uploaded file's URL.
        userEditPresenter.uploadAvatar("user", file)
    }

    override fun initData() {
        // Reads the bundled address.json and parses it into provinces, each carrying its own city
        // list.
        val citydata: String = AssetReader.readAsset(this, "address.json")
        provinces.addAll(JsonParser.parseList(citydata, Province::class.java))

        // Appends rather than replaces, so provinces and cities stay the same length and in the
        // same order.
        for (p: Province in provinces) {
            cities.add(p.city)
        }
    }

    override fun initView() {
        // Paired with the unregister in onDestroy.
        get<EventBus>().register(this)
        binding?.let { binding ->
            binding.titleLayout.setTitleBackgroundColor(R.color.color_translate)
            binding.rlHead.setOnClickListener {
                // A tap that AppUtils2.isDoubleClick flags is ignored, so a quick second tap
                // doesn't open a second picker or route.
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                pickAvatar()
            }
            binding.rlName.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                openNameEditor()
            }
            binding.rlSex.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                showSexPicker()
            }
            binding.rlBirth.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                showBirthPicker()
            }
            binding.rlArea.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                showAreaPicker()
            }
            binding.rlDes.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                openDescriptionEditor()
            }
        }
        // Runs after the listeners are set, so the rows show stored values as soon as the screen
        // opens.
        setViewData()
    }

    override fun onDestroy() {
        super.onDestroy()
        get<EventBus>().unregister(this)
    }

    override fun onUploadSuc(result: UploadResult) {
        // Upload success alone doesn't change the profile; the URL still goes through
        // updateUserInfo before the avatar is stored.
        updateAvatar(result.fileUrl)
    }

    /**
     * Created on first access, which is the first row action or callback that uses it.
     */
    private val userEditPresenter: UserEditPresenter by lazy {
        UserEditPresenter(this, this)
    }

    /**
     * Delivered on the main thread because setViewData writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userChange(userChangeEvent: UserChangeEvent?) {
        setViewData()
    }
}
