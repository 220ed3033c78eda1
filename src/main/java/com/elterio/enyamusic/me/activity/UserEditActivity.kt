/*
 * Lets the user edit their profile: avatar, nickname, gender, birthday, region and intro. Click
 * handlers open pickers, a popup, an image selector, or route to other screens. Chosen values go
 * through the presenter's updateUserInfo as a map with one key. On success, onUpdateInfoSuc
 * branches on that key, updates the view and the locally stored user, saves it and usually posts
 * change events. The activity registers on the event bus in initView and unregisters in onDestroy.
 * While registered, each UserChangeEvent rebuilds every field from the stored user.
 */
package com.elterio.enyamusic.me.activity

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
import com.elterio.enyamusic.common.model.RoleModel
import com.elterio.enyamusic.common.model.UploadResult
import com.elterio.enyamusic.me.R
import app.me.binding.UserEditBinding as ActivityUserEditBinding
import com.elterio.enyamusic.me.model.address.City
import com.elterio.enyamusic.me.model.address.Province
import com.elterio.enyamusic.me.presenter.UserEditPresenter
import com.elterio.enyamusic.me.view.ChangeSexPopView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import common.api.utils.JsonParser
import java.io.File
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

class UserEditActivity : BaseBindingActivity<ActivityUserEditBinding>(), UserEditPresenter.IUserEditView {

    /**
     * Built on the first birthday click and reused afterwards, so the builder settings apply only
     * once.
     */
    private var timePickerView: TimePickerView? = null
    private var pvOptions: OptionsPickerView<Any>? = null
    /**
     * The presenter is only constructed when getUserEditPresenter is first called.
     */
    private val userEditPresenterDelegate = lazy { UserEditPresenter(this, this) }
    /**
     * cities[i] holds the city list of provinces[i]. The region picker and its callback rely on
     * this index alignment, which initData fills in.
     */
    private var provinces: ArrayList<Province> = ArrayList()
    private val cities: ArrayList<List<City>> = ArrayList()


    /**
     * 地区选择器
     */
    private fun onClickArea() {

        if (pvOptions == null) {
            // The callback gets the wheel indexes; options3 is ignored because only two levels are
            // set. The region is stored as province name, "-", then city name.
            pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v: View? ->
                val tx: String = (provinces[options1].name + "-"
                        + cities[options1][options2].name)
                getUserEditPresenter().updateUserInfo(HashMap<String, String>().apply {
                    this["region"] = tx
                })
            }.setLayoutRes(R.layout.layout_picker_address) { v ->
                v.findViewById<TextView>(R.id.tv_ok).setOnClickListener { view: View? ->
                    pvOptions?.returnData()
                    pvOptions?.dismiss()
                }
                v.findViewById<TextView>(R.id.tv_title).text = "选择地区"
            }
                .setDividerColor(-0x222223)
                .setTextColorCenter(-0xcccccd)
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3f)
                .setTextColorCenter(0XFF363C54.toInt())
                .build()
            // Called only when the picker is built, so it uses the lists as they stand at that
            // moment.
            pvOptions?.setPicker(provinces, cities)
        }

        // Preselect the saved region only when it splits into exactly two parts. A name that
        // itself contains "-" gives more parts, so nothing is preselected.
        val userRegion = UserSpUtil.getUser().region
        if (StringUtils.isNotBlank(userRegion)) {
            val split = userRegion.split("-")

            if (2 == split.size) {
                for (province in provinces) {
                    if (split[0] == province.name) {
                        for (city in province.city) {
                            if (city.name == split[1]) {
                                // indexOf returns the first equal element, so duplicate names
                                // resolve to their first position.
                                val provinceIndex = provinces.indexOf(province)
                                val cityIndex = province.city.indexOf(city)
                                pvOptions?.setSelectOptions(provinceIndex, cityIndex)
                            }
                        }
                    }
                }
            }
        }
        pvOptions?.show()
    }


    /**
     * 生日选择器
     */
    private fun onClickBirth() {
        // startDate is now and becomes the upper bound of the range. endDate is 1 January 1993
        // (Calendar months are zero-based) and is the initial date given at build time.
        val startDate = Calendar.getInstance()
        startDate.time = Date()
        val endDate = Calendar.getInstance()
        endDate.set(1993, 0, 1)

        // The stored birthday is reapplied before every show, so the picker reflects the latest
        // saved value rather than the build-time date.
        val timeStr = DateUtils.parseCalendar(UserSpUtil.getUser().birthday, "yyyy-MM-dd")

        if (timePickerView == null) {
            timePickerView = TimePickerBuilder(this) { date, view: View? ->
                val tx: String = DateUtils.formatDate(date, null)
                getUserEditPresenter().updateUserInfo(HashMap<String, String>().apply {
                    this["birthday"] = tx
                })
            }.setLayoutRes(R.layout.layout_picker_time) { v ->
                v.findViewById<TextView>(R.id.tv_ok).setOnClickListener { view: View? ->
                    timePickerView?.returnData()
                    timePickerView?.dismiss()
                }
                v.findViewById<TextView>(R.id.tv_title).text = "选择生日信息"
            }.setType(booleanArrayOf(true, true, true, false, false, false)).isCyclic(true).setOutSideCancelable(true).setDate(endDate).setRangDate(null, startDate).setContentTextSize(16).setTextColorCenter(0XFF363C54.toInt()).setLineSpacingMultiplier(3f)
                .setItemVisibleCount(5).isDialog(false).isCenterLabel(false).build()
        }

        timePickerView?.setDate(timeStr)
        timePickerView?.show()
    }

    private fun onClickDescription() {
        val description = binding?.tvDescription?.text
        ARouterUtil.goToUserEditDesc(description.toString())
    }


    private fun onClickHead() {
        FileSelector.selectSingleImage(this, object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: List<LocalMedia?>?) {
                // A null or empty result returns without a message.
                if (result == null || result.size <= 0) {
                    return
                }
                if (result.isEmpty()) {
                    showToast("请选择文件")
                    return
                }

                // Uses realPath when it is non-blank, otherwise falls back to path.
                val file = File(if (StringUtils.isBlank(result[0]!!.realPath)) result[0]!!.path else result[0]!!.realPath)

                if (!file.exists()) {
                    showToast("该文件不存在")
                    return
                }
                uploadAvatar(file)
            }

            override fun onCancel() {

            }
        })
    }

    private fun onClickName() {
        ARouterUtil.goToUserEditName(UserSpUtil.getUser().nickname)
    }

    private fun onClickSex() {
        // The popup starts from the stored gender; the callback sends the new value as a string.
        val mChangeSexPopView = ChangeSexPopView(this, UserSpUtil.getUser().gender)
        { sex ->
            getUserEditPresenter().updateUserInfo(HashMap<String, String>().apply {
                this["gender"] = sex.toString()
            })

        }
        com.lxj.xpopup.XPopup.Builder(this).asCustom(mChangeSexPopView).show()
    }


    private fun setViewData() {
        // If there is no binding, nothing is drawn.
        val views = binding ?: return
        UserSpUtil.getUser().let { user ->

            if (RoleModel.checkUserHasVip(user.roleVos)) {
                views.ivVipTag.visibility = View.VISIBLE
                views.flUserAvatar.setBackgroundResource(R.drawable.background_me_avatar_vip_2)

            } else {
                views.ivVipTag.visibility = View.INVISIBLE
                views.flUserAvatar.setBackgroundResource(R.drawable.background_me_avatar_vip_0)

            }

            ImageLoader.loadImage(user.avatarUrl, views.ivHead)
            views.tvName2.text = user.nickname
            views.tvName.text = user.nickname
            // 1 and 2 map to the two labels; any other value shows the selection prompt.
            when (user.gender) {
                1 -> views.tvSex.text = "男"
                2 -> views.tvSex.text = "女"
                else -> views.tvSex.text = "请选择"
            }
            views.tvBirth.text = if (TextUtils.isEmpty(user.birthday)) "选择生日信息" else DateUtils.formatChineseDate(user.birthday)
            views.tvArea.text = if (StringUtils.isBlank(user.region)) "请选择" else user.region
            views.tvDescription.text = user.intro
        }
    }

    override fun initView() {
        // Registration is paired with unregister in onDestroy so the bus does not keep calling a
        // destroyed activity.
        get<EventBus>().register(this)
        val views = binding
        if (views != null) {
            views.titleLayout.setTitleBackgroundColor(R.color.color_translate)
            views.rlHead.setOnClickListener {
                // isDoubleClick drops rapid repeated taps, so a row cannot open two pickers or
                // screens at once.
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                onClickHead()
            }

            views.rlName.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                onClickName()
            }

            views.rlSex.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                onClickSex()
            }

            views.rlBirth.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                onClickBirth()
            }

            views.rlArea.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                onClickArea()
            }

            views.rlDes.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                onClickDescription()
            }
        }
        // Fills the fields from the stored user once at setup; later refreshes arrive through
        // userChange.
        setViewData()
    }


    override fun onDestroy() {
        super.onDestroy()
        get<EventBus>().unregister(this)
    }

    private fun updateAvatar(avatar: String) {
        // Second step of the avatar flow: the uploaded file URL is saved to the profile through
        // the same update path as the other fields.
        getUserEditPresenter().updateUserInfo(HashMap<String, String>().apply {
            this["avatarUrl"] = avatar
        })
    }

    private fun uploadAvatar(file: File) {
        // First step of the avatar flow. The presenter uploads the file under "user" and reports
        // back through onUploadSuc.
        getUserEditPresenter().uploadAvatar("user", file)
    }

    private fun getUserEditPresenter(): UserEditPresenter {
        return userEditPresenterDelegate.value
    }

    override fun initData() {

        val json = AssetReader.readAsset(this, "address.json")
        // Each parsed province carries its own city list, which is appended in the same order to
        // keep cities aligned with provinces.
        provinces.addAll(JsonParser.parseList(json, Province::class.java))
        for (province in provinces) {
            cities.add(province.city)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userChange(event: UserChangeEvent?) {
        setViewData()
    }

    /**
     * The branches are exclusive, so only the first matching key is handled. Each update map built
     * here holds a single key.
     */
    override fun onUpdateInfoSuc(hashMap: HashMap<String, String>) {
        val containsKey: Boolean = hashMap.containsKey("avatarUrl")
        if (containsKey) {
            val avatarUrl: String? = hashMap["avatarUrl"]
            ImageLoader.loadImage(avatarUrl, binding?.ivHead)
            UserSpUtil.getUser().avatarUrl = avatarUrl ?: ""
            updateUserInfo()
        } else if (hashMap.containsKey("region")) {
            val tx: String = hashMap["region"] ?: ""
            binding?.tvArea?.text = tx
            UserSpUtil.getUser().region = tx
            UserSpUtil.saveUser()
        } else if (hashMap.containsKey("birthday")) {
            UserSpUtil.getUser().birthday = hashMap["birthday"] ?: ""
            // Shows the raw stored string when Chinese formatting gives a blank result.
            binding?.tvBirth?.text = if (StringUtils.isBlank(DateUtils.formatChineseDate(UserSpUtil.getUser().birthday))) UserSpUtil.getUser().birthday else DateUtils.formatChineseDate(UserSpUtil.getUser().birthday)
            updateUserInfo()
        } else if (hashMap.containsKey("gender")) {
            // A missing key gives 0, while a non-numeric value makes toInt throw. Any value other
            // than 1 or 2 leaves the label unchanged but is still stored.
            val gender = hashMap["gender"]?.toInt() ?: 0
            when (gender) {
                1 -> binding?.tvSex?.text = "男"
                2 -> binding?.tvSex?.text = "女"
            }
            UserSpUtil.getUser().gender = gender
            updateUserInfo()
        }
    }

    /**
     * Saving before posting means subscribers that read the stored user see the new values. This
     * activity receives UserChangeEvent too and redraws every field.
     */
    private fun updateUserInfo() {
        UserSpUtil.saveUser()
        get<EventBus>().post(UserChangeEvent())
        get<EventBus>().post(UserChangeAndUpdateEvent())
    }

    override fun onUploadSuc(result: UploadResult) {
        updateAvatar(result.fileUrl)
    }
}
