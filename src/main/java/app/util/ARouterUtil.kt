/*
 * Centralizes screen navigation on top of ARouter: each public method turns a caller's arguments
 * into a route path plus Intent extras and flags, then fires the navigation. The router is
 * resolved from Koin on each call through KoinComponent.get, except in goWithDataForResult and
 * goToDeviceScan, which use ARouter.getInstance(). Many typed arguments are wrapped in a
 * Serializable Trans* object stored under TRANS_DATA, so the target screen reads a single extra.
 * The private goWithData and goWithId helpers do that wrapping and add PAGE_SOURCE only when it is
 * non-empty. The object keeps no mutable state of its own: bannerClick briefly sets a page source
 * on AppSettingModel, and the international-login calls delegate to an IInternationLogin looked up
 * through Koin.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.event.NewDrumSelectedEvent
import com.elterio.enyamusic.common.interf.IInternationLogin
import app.callback.IThirdLoginCallback
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.model.InstrumentType
import com.elterio.enyamusic.common.model.MusicDetailData
import com.elterio.enyamusic.common.model.NewDrumSetData
import com.elterio.enyamusic.common.model.SocialDetailFromSource
import com.elterio.enyamusic.common.model.SocialListData
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.AMusicTransIdData
import com.elterio.enyamusic.common.model.trans.TransChordMusicPracticeListTypeData
import com.elterio.enyamusic.common.model.trans.TransChordPracticeDetailTypeData
import com.elterio.enyamusic.common.model.trans.TransCollectMusicDirDetailData
import com.elterio.enyamusic.common.model.trans.TransCouponSelectData
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.elterio.enyamusic.common.model.trans.TransH5Data
import com.elterio.enyamusic.common.model.trans.TransIdData
import com.elterio.enyamusic.common.model.trans.TransLoginBindPhoneData
import com.elterio.enyamusic.common.model.trans.TransMessageDetailData
import com.elterio.enyamusic.common.model.trans.TransMusicCategoryDetailData
import com.elterio.enyamusic.common.model.trans.TransMusicCompetitionData
import com.elterio.enyamusic.common.model.trans.TransMusicFeedbackData
import com.elterio.enyamusic.common.model.trans.TransMuteGuitarIntroVideoData
import com.elterio.enyamusic.common.model.trans.TransMyFansTypeData
import com.elterio.enyamusic.common.model.trans.TransMyNewMusicsTypeData
import com.elterio.enyamusic.common.model.trans.TransNEXG2ActiveData
import com.elterio.enyamusic.common.model.trans.TransNEXG2AddData
import com.elterio.enyamusic.common.model.trans.TransNEXG2DetailData
import com.elterio.enyamusic.common.model.trans.TransNEXG2EqData
import com.elterio.enyamusic.common.model.trans.TransNEXGColorData
import com.elterio.enyamusic.common.model.trans.TransNewDrumSetSelectData
import com.elterio.enyamusic.common.model.trans.TransNewDrumStyleSelectData
import com.elterio.enyamusic.common.model.trans.TransPedalDetailData
import com.elterio.enyamusic.common.model.trans.TransPublicGoodDetailData
import com.elterio.enyamusic.common.model.trans.TransRecordScoreData
import com.elterio.enyamusic.common.model.trans.TransWalletTypeData
import com.elterio.enyamusic.common.model.trans.TransYouzanShopData
import com.evrilin.android.common.ui.router.IRouterCallAction
import com.evrilin.android.common.utils.DataStoreUtils
import common.h5.utils.MessageUtils
import app.util2.Logger
import java.io.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * 路由跳转工具类, 需要传参的方法, 统一使用本类的goToXXX方法
 *
 */
object ARouterUtil : KoinComponent {

    /**
     * 页面相互传递的扩展名字
     */
    const val TRANS_DATA = "intentData"

    /**
     * 跳转委托
     */
    private fun goWithData(path: String, intentData: Serializable, pageSource: String = "") {
        // ARouter's Postcard with* methods add to the same postcard and return it, so the
        // conditional withString below still lands on post without reassignment. An empty
        // pageSource leaves PAGE_SOURCE absent instead of setting it to an empty string.
        val post = get<ARouter>().build(path).withSerializable(TRANS_DATA, intentData)
        if (pageSource.isNotEmpty()) {
            post.withString("PAGE_SOURCE", pageSource)
        }
        // navigation() without a context lets ARouter start the target from its own context, so no
        // activity result can come back from this jump.
        post.navigation()
    }

    /**
     * 跳转委托
     */
    private fun goWithId(path: String, id: String, pageSource: String = "") {
        // Same contract as goWithData, but the payload is always a TransIdData holding only the
        // id. Extras are independent keys, so putting PAGE_SOURCE before the payload does not
        // change what the target receives.
        val post = get<ARouter>().build(path)
        if (pageSource.isNotEmpty()) {
            post.withString("PAGE_SOURCE", pageSource)
        }
        post.withSerializable(TRANS_DATA, TransIdData(id))
            .navigation()
    }

    /**
     * 带requestCode的跳转委托
     */
    private fun goWithDataForResult(path: String, intentData: Serializable, activity: Activity, requestCode: Int) {
        // Takes the static ARouter instance instead of the Koin one and never adds PAGE_SOURCE.
        // navigation(activity, requestCode) starts the target for a result, so the outcome returns
        // through activity's onActivityResult under this requestCode.
        ARouter.getInstance()
            .build(path)
            .withSerializable(TRANS_DATA, intentData)
            .navigation(activity, requestCode)
    }

    /**
     * 带回调的跳转委托
     */
    private fun goWithDataWithRequestCode(
        activity: Activity, requestCode: Int,
        path: String,
        intentData: Serializable,
        pageSource: String = ""
    ) {
        val post = get<ARouter>().build(path).withSerializable(TRANS_DATA, intentData)
        if (pageSource.isNotEmpty()) {
            post.withString("PAGE_SOURCE", pageSource)
        }
        post.navigation(activity, requestCode)
    }

    /**
     * 回调跳转到首页
     */
    fun goToHomeForPay(context: Context, payCode: Int = 0) {
        // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP reuses a home screen already in the task and
        // finishes everything above it, so a running instance gets WX_PAY_RESULT as a new intent
        // instead of a second copy being created. payCode is 0 when the caller passes none. The
        // VIP, wallet and web pay methods below repeat this pattern with their own route and
        // callback class.
        val post = get<ARouter>().build("/app/home")
        post.withInt("WX_PAY_RESULT", payCode)
        post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // GoToHomeCallback, built with the same context, is handed to ARouter as the navigation
        // callback for this jump.
        post.navigation(context, GoToHomeCallback(context))
    }

    /**
     * 回调跳转到VIP
     */
    fun goToVipForPay(context: Context, payCode: Int = 0) {
        val post = get<ARouter>().build("/me/vip")
        post.withInt("WX_PAY_RESULT", payCode)
        post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        post.navigation(context, GoToVipCallback(context))
    }

    /**
     * 回调跳转到钱包
     */
    fun goToWalletForPay(context: Context, payCode: Int = 0) {
        val post = get<ARouter>().build("/me/wallet")
        post.withInt("WX_PAY_RESULT", payCode)
        post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        post.navigation(context, GoToWalletCallback(context))
    }

    /**
     * 回调跳转到H5
     */
    fun goToWebForPay(context: Context, payCode: Int = 0) {
        val post = get<ARouter>().build("/common/web")
        post.withInt("WX_PAY_RESULT", payCode)
        post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        post.navigation(context, GoToWebCallback(context))
    }

    /**
     * 跳转到登录页
     */
    fun goToLogin(isClear: Boolean = false) {
        val post = get<ARouter>().build("/me/login")
        // With isClear, CLEAR_TASK plus NEW_TASK empties the current task, so the login screen
        // becomes its only activity and Back cannot reach earlier pages. By default, login is
        // pushed onto the existing stack.
        if (isClear) {
            post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        post.navigation()
    }

    /**
     * 跳转到绑定手机号页
     */
    fun goToBindPhone(openId: String, unionId: String, nickname: String, headImgUrl: String, sex: String) {
        // The five profile fields travel together in one TransLoginBindPhoneData under TRANS_DATA,
        // in the order given.
        goWithData(path = "/me/bind_phone", TransLoginBindPhoneData(openId, unionId, nickname, headImgUrl, sex))
    }

    /**
     * 跳转到首页
     */
    fun goToHome() {
        // Unlike goToHomeWithPosition, this always clears the task, so home starts as the sole
        // activity.
        get<ARouter>().build("/app/home")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    /**
     * 跳转到首页
     *
     * @param position 选择下方tab
     * @param childrenTab 选择子tab
     */
    fun goToHomeWithPosition(context: Activity, position: Int = -1, childrenTab: Int = -1, courseClassifyId: String? = null) {
        // The -1 tab defaults are sent as they are, and a null courseClassifyId is still put as a
        // null string extra. The home screen therefore receives -1 and null when the caller
        // selects nothing. CLEAR_TOP with SINGLE_TOP brings an existing home to the top with these
        // extras instead of stacking a new one, and the jump starts from the given activity.
        get<ARouter>().build("/app/home")
            .withInt("HOME_CUR_POSITION", position)
            .withInt("HOME_CUR_CHILD_TAB", childrenTab)
            .withString("HOME_CUR_COURSE_CLASSIFY_ID", courseClassifyId)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(context)
    }

    /**
     * 跳转到搜索页
     */
    fun goToSearchActivity() {
        get<ARouter>().build("/app/search_activity").navigation()
    }

    /**
     * 跳转到新曲榜
     */
    fun goToSearchMusicBillboard() {
        get<ARouter>().build("/app/new_music_billboard").navigation()
    }

    /**
     * 跳转到歌手榜
     */
    fun goToSearchSingerBillboard() {
        get<ARouter>().build("/app/new_singer_billboard").navigation()
    }

    /**
     * 跳转到曲种列表页
     */
    fun goToMusicCategory() {
        get<ARouter>().build("/app/music_category").navigation()
    }

    /**
     * 跳转到曲种详情列表页
     */
    fun goToMusicCategoryDetailList(
        categoryId: String = "", categoryItemName: String = ""
    ) {
        // With the empty defaults, the target gets a TransMusicCategoryDetailData whose id and
        // name are both blank strings.
        goWithData("/app/music_category_detail", TransMusicCategoryDetailData(categoryId, categoryItemName))
    }

    /**
     * 跳转到VIP曲库
     */
    fun goToUserVipMusicList() {
        get<ARouter>().build("/app/user_vip_music_list").navigation()
    }

    /**
     * 跳转到超级曲库
     */
    fun goToSuperMusicList() {
        get<ARouter>().build("/app/super_music_list").navigation()
    }

    /**
     * 跳转到意见反馈
     */
    fun goToMusicFeedback(musicType: Int, model: MusicDetailData) {
        goWithData("/music/music_feedback", TransMusicFeedbackData(musicType, model))
    }

    /**
     * 跳转到弹琴教学
     */
    fun goToMusicTeach(musicType: Int, model: MusicDetailData) {
        // Teaching reuses the TransMusicFeedbackData payload type from goToMusicFeedback; only the
        // route differs.
        goWithData("/app/music_teach", TransMusicFeedbackData(musicType, model))
    }

    /**
     * 跳转到乐人详情
     */
    fun goToMusicianDetail(id: String, pageSource: String = "") {
        // pageSource defaults to empty, and in that case goWithId leaves PAGE_SOURCE out entirely.
        goWithId("/app/musician_detail", id, pageSource)
    }

    /**
     * 跳转到曲集详情
     */
    fun goToAlbumDetail(id: String, pageSource: String = "") {
        goWithId("/app/album_detail", id, pageSource)
    }

    /**
     * 跳转到活动详情
     */
    fun goToActivityDetail(id: String, pageSource: String = "") {
        goWithId("/app/activity_detail", id, pageSource)
    }

    /**
     * 跳转到音乐资讯详情
     */
    fun goToMusicInformationDetail(id: String) {
        goWithId("/app/music_information_detail", id)
    }

    /**
     * 跳转到音乐赛事
     */
    fun goToMusicCompetition(id: String, jumpType: String = "", jumpId: String = "", source: String = CpSource.OTHER.getSource()) {
        // source defaults to the value of CpSource.OTHER.getSource(). jumpType and jumpId default
        // to empty strings and are carried in the payload unchanged.
        goWithData("/app/music_competition", TransMusicCompetitionData(id, jumpType, jumpId, source))
    }

    /**
     * 跳转到VIP页
     */
    fun goToVip(pageSource: String = CpSource.OTHER.getSource(), isXuFei: Boolean = false, isPrivilege: Boolean = false, vipRechargeId: String? = "") {
        // Unlike the helpers, this always puts PAGE_SOURCE, even when it is empty. A null
        // vipRechargeId becomes an empty string, so that extra is never null.
        get<ARouter>().build("/me/vip")
            .withBoolean("isXuFei", isXuFei)
            .withBoolean("isPrivilege", isPrivilege)
            .withString("vipRechargeId", vipRechargeId ?: "")
            .withString("PAGE_SOURCE", pageSource)
            .navigation()
    }

    /**
     * 跳转到彩蛋页
     */
    fun goToEgg() {
        get<ARouter>().build("/me/egg").navigation()
    }

    /**
     * 跳转到意见反馈页
     */
    fun goToFeedback() {
        get<ARouter>().build("/me/feedback").navigation()
    }

    /**
     * 跳转到帮助页
     */
    fun goToHelp() {
        get<ARouter>().build("/me/help").navigation()
    }

    /**
     * 跳转钱包
     */
    fun goToWallet(pageSource: String = "") {
        // Applies the same optional PAGE_SOURCE rule as goWithData, written inline because this
        // jump carries no payload.
        val post = get<ARouter>().build("/me/wallet")
        if (pageSource.isNotEmpty()) {
            post.withString("PAGE_SOURCE", pageSource)
        }
        post.navigation()
    }

    /**
     * 跳转编辑个人简介
     */
    fun goToUserEditDesc(desc: String) {
        // TransIdData carries the current text here instead of an id, and the edit screen reads it
        // from TRANS_DATA the same way.
        goWithData("/me/user_edit_desc", TransIdData(desc))
    }

    /**
     * 跳转编辑个人昵称
     */
    fun goToUserEditName(name: String) {
        goWithData("/me/user_edit_name", TransIdData(name))
    }

    /**
     * 跳转消息列表
     */
    fun goToMessageCenter(tab: Int = 0) {
        // The tab index is sent as MSG_TAB, and 0 is used when the caller gives none.
        get<ARouter>().build("/app/message_center").withInt("MSG_TAB", tab).navigation()
    }

    /**
     * 点击列表中的消息项跳转
     */
    fun goToMessageDetail(realName: String, avaUrl: String, operationId: String) {
        goWithData(
            path = "/me/message_detail", intentData = TransMessageDetailData(realName, avaUrl, operationId)
        )
    }

    /**
     * 跳转到钱包列表
     */
    fun goToWalletList(type: String) {
        goWithData("/me/wallet_list", TransWalletTypeData(type))
    }

    /**
     * 红包入口页
     */
    fun goToMyCouponEnter() {
        get<ARouter>().build("/me/my_coupon_enter").navigation()
    }

    /**
     * 我的红包列表页
     */
    fun goToMyCouponList() {
        get<ARouter>().build("/me/my_coupon_list").navigation()
    }

    /**
     * 失效红包列表页
     */
    fun goToInvalidCoupon() {
        get<ARouter>().build("/me/my_invalid_coupon").navigation()
    }

    /**
     * 红包详情页跳转
     */
    fun goToMyCouponDetail(id: String) {
        goWithId("/me/my_coupon_detail", id)
    }

    /**
     * 跳转到我的收藏曲目夹
     */
    fun goToCollectMusicDirDetail(dirName: String, dirId: String, musicalType: Int = InstrumentType.GUITAR.getTypeInt(), source: String = "") {
        // source becomes PAGE_SOURCE through goWithData, and is dropped when empty. musicalType
        // defaults to the guitar's type value from InstrumentType.
        goWithData("/me/collect_music_dir_detail", TransCollectMusicDirDetailData(dirName, dirId, musicalType), source)
    }

    /**
     * 跳转到和弦字典
     */
    fun goToChordDict() {
        get<ARouter>().build("/tool/chord_dict").navigation()
    }

    /**
     * 跳转到和弦查询
     */
    fun goToChordLookup() {
        get<ARouter>().build("/tool/chord_lookup").navigation()
    }

    /**
     * 跳转到和弦练习详情
     */
    fun goToChordPracticeDetail(selectChordList: ArrayList<Chord>, pageSource: String) {
        // pageSource is packed inside the payload here instead of being sent as a separate
        // PAGE_SOURCE extra.
        goWithData("/tool/chord_practice_detail", TransChordPracticeDetailTypeData(selectChordList, pageSource))
    }

    /**
     * 跳转到和弦练习列表
     */
    fun goToChordPracticeList() {
        get<ARouter>().build("/tool/chord_practice_list").navigation()
    }

    /**
     * 跳转到曲谱和弦练习列表
     */
    fun goToChordScorePracticeList(normalChordList: ArrayList<Chord>, simpleChordList: ArrayList<Chord>? = null) {
        // simpleChordList may be null and is stored in the payload as null.
        goWithData("/tool/chord_score_practice_list", TransChordMusicPracticeListTypeData(normalChordList, simpleChordList))
    }

    /**
     * 跳转到常用和弦
     *
     */
    fun goToCommonChord(pageSource: String) {
        val post = get<ARouter>().build("/tool/common_chord")
        if (pageSource.isNotEmpty()) {
            post.withString("PAGE_SOURCE", pageSource)
        }
        post.navigation()
    }

    /**
     * 跳转到我的课程
     */
    fun goToMyCourse(tabIndex: Int = 0) {
        // tabIndex is always sent, with 0 as the default.
        get<ARouter>().build("/me/my_course").withInt("tabIndex", tabIndex).navigation()
    }

    /**
     * 跳转我的已弹新谱
     */
    fun goToMyNewMusic(type: String = "已弹") {
        // type defaults to the literal "已弹" and is passed unchanged inside
        // TransMyNewMusicsTypeData.
        goWithData("/app/my_new_music", TransMyNewMusicsTypeData(type))
    }

    /**
     * 跳转课程详情
     */
    fun goToCourseDetail(
        courseId: String, pageSource: String = "", tabIndex: Int = 0, activityId: String = "", activity: Activity? = null, couponId: String = ""
    ) {
        // The course arguments go as separate plain extras, not as a TRANS_DATA payload.
        // activityId and couponId are always put and are empty by default.
        val post = get<ARouter>().build("/app/course_detail")
        post.withString("id", courseId)
        post.withInt("tabIndex", tabIndex)
        post.withString("activityId", activityId)
        post.withString("couponId", couponId)
        if (pageSource.isNotEmpty()) {
            post.withString("PAGE_SOURCE", pageSource)
        }
        // With an activity, CLEAR_TOP finishes any screens above an existing course-detail
        // instance in that task, and the jump starts from that activity. Without one, ARouter
        // starts the page from its own context and no flag is set here.
        if (activity != null) {
            post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            post.navigation(activity)
        } else {
            post.navigation()
        }
    }

    /**
     * 跳转课程课评列表
     */
    fun goCourseAllComment(detailId: String) {
        goWithData("/app/course_comment", TransIdData(detailId))
    }

    /**
     * 跳转到扫码网页登录成功页
     */
    fun goToScanWebLoginSuccess(id: String) {
        goWithId("/app/scan_web_login_success", id)
    }

    /**
     * 跳转我的设备
     */
    fun goToMyDevice(pageSource: String = "") {
        val post = get<ARouter>().build("/me/my_device")
        if (pageSource.isNotEmpty()) {
            post.withString("PAGE_SOURCE", pageSource)
        }
        post.navigation()
    }

    /**
     * 跳转到踏板详情页
     */
    fun goToFootStepDetailPage(fromScanList: Boolean = false) {
        // fromScanList, false by default, is the only value carried in TransPedalDetailData.
        goWithData("/device/pedal_detail_activity", TransPedalDetailData(fromScanList))
    }

    /**
     * 跳转到选择乐器页
     */
    fun goToSelectMusical(isChangeMusical: Boolean = false) {
        val post = get<ARouter>().build("/app/select_musical").withBoolean("isChangeMusical", isChangeMusical)
        // When isChangeMusical is false, the task is cleared so the picker becomes the only
        // screen. When it is true, the picker is pushed on top of the caller. The flag itself is
        // sent as an extra in both cases.
        if (!isChangeMusical) {
            post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        post.navigation()
    }

    /**
     * 我的粉丝列表页
     */
    fun goToMyFans(type: Int) {
        goWithData("/app/my_fans", TransMyFansTypeData(type))
    }

    /**
     * 跳转到调音器页面
     */
    fun goToTuner(isUk: Boolean = false, pageSource: String = CpSource.OTHER.getSource()) {
        // PAGE_SOURCE is always put here and defaults to CpSource.OTHER's value. IS_UKULELE
        // defaults to false.
        get<ARouter>().build("/tool/tuner").withBoolean("IS_UKULELE", isUk).withString("PAGE_SOURCE", pageSource)
            .navigation()
    }

    /**
     * 跳转到节拍器
     */
    fun goToMetronome(pageSource: String) {
        // The whole jump depends on CommonConstant.getSdkAtLeast24(). When it returns false, the
        // call does nothing and gives the caller no signal. goToDrum and goToLoop use the same
        // gate.
        if (CommonConstant.getSdkAtLeast24()) {
            val post = get<ARouter>().build("/tool/metronome")
            if (pageSource.isNotEmpty()) {
                post.withString("PAGE_SOURCE", pageSource)
            }
            post.navigation()
        }
    }

    /**
     * 跳转到鼓机, 根据保存的鼓机模式选择页面
     */
    fun goToDrum(pageSource: String = CpSource.OTHER.getSource(), selectEvent: NewDrumSelectedEvent? = null) {
        if (CommonConstant.getSdkAtLeast24()) {
            // KEY_DRUM_MODE is read from DataStoreUtils with 0 as the default. A stored 0 or a
            // missing value opens /tool/drum_select; any other value, for example 1, opens
            // /tool/drum directly. Either route gets the TransDrumData payload, even when
            // selectEvent is null.
            val drumMode = DataStoreUtils.getData("KEY_DRUM_MODE", 0)
            get<ARouter>().build(if (drumMode == 0) "/tool/drum_select" else "/tool/drum")
                .withSerializable(TRANS_DATA, TransDrumData(selectEvent))
                .withString("PAGE_SOURCE", pageSource)
                .navigation()
        }
    }

    /**
     * 跳转到 change center 页
     */
    fun goToChangeCenter(tab: Int = 0) {
        val post = get<ARouter>().build("/me/change_center")
        // The tab is sent as PAGE_TAB, with 0 as the default.
        post.withInt("PAGE_TAB", tab)
        post.navigation()
    }

    /**
     * 跳转到记谱列表
     */
    fun goToRecordScoreList() {
        get<ARouter>().build("/app/record_score_list").navigation()
    }

    /**
     * 跳转到记谱页
     */
    fun goToRecordScore(name: String, type: Int, jisu: Int = 0) {
        // jisu defaults to 0 and travels with name and type inside TransRecordScoreData.
        goWithData("/app/record_score", TransRecordScoreData(name, type, jisu))
    }

    /**
     * 跳转到循环模式指引
     */
    fun goToLoop() {
        if (CommonConstant.getSdkAtLeast24()) {
            get<ARouter>().build("/tool/loop_guide").navigation()
        }
    }

    /**
     * 按曲谱类型跳转到对应的曲谱详情页
     */
    fun goToMusic(musicId: String, musicType: Int, showType: Int = 0, checkMusicMode: Int = 0) {
        // Routes by score type: 1 and 5 open the XML page, 2 and 3 the PDF page, and 4 the text
        // page. Any other value, such as 0 or 6, matches no branch, so nothing happens and no
        // error is raised. All three branches send the same AMusicTransIdData fields.
        when (musicType) {
            1, 5 -> goWithData("/music/music_detail_xml", AMusicTransIdData(musicId, musicType, showType, checkMusicMode))
            2, 3 -> goWithData("/music/music_detail_pdf", AMusicTransIdData(musicId, musicType, showType, checkMusicMode))
            4 -> goWithData("/music/music_detail_text", AMusicTransIdData(musicId, musicType, showType, checkMusicMode))
        }
    }

    /**
     * 跳转到离线曲谱详情页
     */
    fun goToOfflineMusic(musicId: String, musicType: Int, showType: Int = 0, model: MusicDetailData) {
        // The offline path has two outcomes only: 2 or 3 opens the PDF page, and every other type,
        // 4 included, opens the XML page. The cached model is passed to the payload by name, so
        // checkMusicMode keeps its default.
        if (musicType == 2 || musicType == 3) {
            goWithData("/music/music_detail_pdf", AMusicTransIdData(musicId, musicType, showType, model = model))
        } else {
            goWithData("/music/music_detail_xml", AMusicTransIdData(musicId, musicType, showType, model = model))
        }
    }

    /**
     * 跳转到H5页面
     */
    fun goToWeb(title: String, url: String, isShowTitle: Boolean = true, source: String = "", isNotAbleCapture: Boolean = false) {
        // The url first goes through UrlUtils.appendToken with the given source, so the page
        // receives the rewritten URL and not the raw one. title, isShowTitle and isNotAbleCapture
        // travel with it in TransH5Data.
        goWithData("/common/web", TransH5Data(title, UrlUtils.appendToken(url = url, source = source), isShowTitle, isNotAbleCapture))
    }


    /**
     * 跳转到关于页
     */
    fun goToAbout() {
        get<ARouter>().build("/app/about").navigation()
    }

    /**
     * 跳转到扫描页
     */
    fun goToCapture(activity: Activity) {
        // Starts the capture page for a result with the fixed request code 1, so the caller's
        // onActivityResult has to match on 1.
        get<ARouter>().build("/app/capture").navigation(activity, 1)
    }

    /**
     * 跳转到设备扫描页
     */
    fun goToDeviceScan() {
        // Takes the static ARouter instance instead of the Koin-provided one, and passes no
        // extras.
        ARouter.getInstance().build("/device/scan").navigation()
    }

    /**
     * 通过路由获取IRouterCallAction并执行
     */
    fun callAction(url: String?, context: Context?, intent: Intent? = null): Any? {
        try {
            // For a route registered as an ARouter provider, navigation() returns the provider
            // object instead of opening a page. That object is cast to IRouterCallAction and its
            // callAction result is returned. An unknown route gives null, which makes the cast
            // throw. That case, a provider of another type, and any exception inside callAction
            // are all logged and turned into null. A null result can therefore mean either a
            // failure or an action that returned null.
            return (get<ARouter>().build(url).navigation() as IRouterCallAction).callAction(context, intent)
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return null
    }

    /**
     * 点击banner, 处理跳转链接时记录页面来源
     */
    fun bannerClick(activity: Activity?, jumpLink: String?, pageSource: String = CpSource.OTHER.getSource()) {
        if (activity != null) {
            // The page source is set only for the length of the MessageUtils.jumpToPageByUrl call and is
            // reset to empty afterwards, so later navigations do not inherit the banner's source.
            // With a null activity nothing runs, the source is not touched, and a null link is
            // passed on as an empty string.
            get<AppSettingModel>().setCpSourceStr(pageSource)
            MessageUtils.jumpToPageByUrl(activity, jumpLink ?: "")
            get<AppSettingModel>().setCpSourceStr("")
        }
    }

    /**
     * 跳转到我的设置页
     */
    fun goToMySettingPage() {
        get<ARouter>().build("/app/my_setting_page").navigation()
    }

    /**
     * 跳转到我的作品页
     */
    fun goToMyWorksPage() {
        get<ARouter>().build("/app/my_works_activity").navigation()
    }

    /**
     * 跳转到有赞商城
     */
    fun goToYouzanShop(url: String? = "", pageSource: String = CpSource.OTHER.getSource()) {
        // url may be null and goes into the payload as given. pageSource becomes PAGE_SOURCE
        // unless it is empty.
        goWithData("/app/youzan_shop", TransYouzanShopData(url), pageSource)
    }

    /**
     * The NEXG device routes take ready-built payloads and forward them unchanged through
     * goWithData, with no PAGE_SOURCE.
     */
    fun goToNEXG2AddLand(data: TransNEXG2AddData) {
        goWithData("/device/nexg2_add_list_land", data)
    }

    fun goToNEXG2DetailLand(data: TransNEXG2DetailData) {
        goWithData("/device/nexg2_detail_land", data)
    }

    fun goToNEXG2LampLand(deviceColorData: TransNEXGColorData) {
        goWithData("/device/nexg2_lamp_land", deviceColorData)
    }

    /**
     * Uses the for-result helper, so whatever the list screen returns reaches activity's
     * onActivityResult under requestCode; goToNEXGDetail below works the same way.
     */
    fun goToNEXG2ListLand(deviceColorData: TransNEXGColorData, activity: Activity, requestCode: Int) {
        goWithDataForResult("/device/nexg2_list_land", deviceColorData, activity, requestCode)
    }

    fun goToNEXGDetail(deviceColorData: TransNEXGColorData, activity: Activity, requestCode: Int) {
        goWithDataForResult("/device/nexg_detail", deviceColorData, activity, requestCode)
    }

    fun goToNEXGLamp(deviceColorData: TransNEXGColorData) {
        goWithData("/device/nexg_lamp", deviceColorData)
    }

    fun gotoNexg2ActiveLand(data: TransNEXG2ActiveData) {
        goWithData("/device/nexg2_active_land", data)
    }

    fun gotoNexg2Eq(eqType: String) {
        // Only the eq type string is wrapped, in TransNEXG2EqData.
        goWithData("/device/nexg2_eq", TransNEXG2EqData(eqType))
    }

    /**
     * 跳转到静音吉他介绍视频
     */
    fun goToMuteGuitarIntroVideo(videoUrl: String, videoCover: String, videoTitle: String, videoSize: String) {
        goWithData("/device/mute_guitar_intro_video", TransMuteGuitarIntroVideoData(videoUrl, videoCover, videoTitle, videoSize))
    }

    fun goToNewDrumPersonalSelect() {
        get<ARouter>().build("/tool/new_drum_personal_select_activity").navigation()
    }

    fun goToNewDrumSetSelect(data: ArrayList<NewDrumSetData>, isPaid: Boolean) {
        // The set list and the isPaid flag travel together in one TransNewDrumSetSelectData.
        goWithData("/tool/new_drum_set_select_activity", TransNewDrumSetSelectData(data, isPaid))
    }

    fun goToNewDrumStyleSelect(isPaid: Boolean) {
        goWithData("/tool/new_drum_style_select_activity", TransNewDrumStyleSelectData(isPaid))
    }

    /**
     * 跳转到订单详情
     */
    fun goToOrderDetail(id: String) {
        goWithId("/me/order_detail", id)
    }

    /**
     * 跳转到踏板曲谱列表
     */
    fun goToPedalMusicList() {
        get<ARouter>().build("/app/pedal_music_list").navigation()
    }

    /**
     * 跳转到个人主页
     */
    fun goToPersonalPage(userId: String) {
        // The user id travels as a TransIdData payload under TRANS_DATA, with no PAGE_SOURCE.
        goWithId("/personal/home", userId)
    }

    /**
     * 跳转到公益详情
     */
    fun goToPublicGoodDetail(detailId: String, shareLink: String, shareContent: String) {
        goWithData("/app/public_good_detail", TransPublicGoodDetailData(detailId, shareLink, shareContent))
    }

    /**
     * 跳转到选择优惠券页
     */
    fun gotoCouponSelect(courseId: String, couponId: String, activity: Activity, requestCode: Int) {
        // The picker is started for a result, so the chosen coupon comes back through activity's
        // onActivityResult under requestCode. The course id and current coupon id go in
        // TransCouponSelectData.
        goWithDataForResult("/app/coupon_select", TransCouponSelectData(courseId, couponId), activity, requestCode)
    }

    fun goToSocialBlockDetail(id: String, auditStatus: String) {
        // id and auditStatus are sent as plain string extras, with no TRANS_DATA payload.
        get<ARouter>().build("/app/social_block_detail")
            .withString("id", id)
            .withString("auditStatus", auditStatus)
            .navigation()
    }

    /**
     * 跳转到动态详情, socialType 为 "1" 或 "2" 时才跳转
     */
    fun goToSocialDetail(
        currentId: String,
        socialDetailFromSource: SocialDetailFromSource = SocialDetailFromSource.GUANGCHANG,
        socialData: SocialListData? = null,
        showSocialComment: Boolean = false,
        showFloatAd: Boolean = false,
        socialType: String?,
        isMyWorks: Boolean = false,
        isUserMainAndSelf: Boolean = false,
        curSocialSearchContent: String? = null
    ) {
        // Only socialType "1" (social_detail) and "2" (social_detail_img) map to a route. null or
        // any other value gives an empty path, so the method returns without navigating; for
        // example, "3" does nothing.
        val path = when (socialType) {
            "1" -> "/social/social_detail"
            "2" -> "/social/social_detail_img"
            else -> ""
        }
        if (path.isEmpty()) {
            return
        }
        // showSocialComment and showFloatAd are put through withSerializable as boxed Booleans,
        // while isMyWorks and isUserMainAndSelf use withBoolean. A null socialData or
        // curSocialSearchContent is still put as a null extra.
        get<ARouter>().build(path)
            .withString("currentId", currentId)
            .withString("curSocialSearchContent", curSocialSearchContent)
            .withSerializable("socialDetailFromSource", socialDetailFromSource)
            .withSerializable("socialData", socialData)
            .withSerializable("showSocialComment", showSocialComment)
            .withSerializable("showFloatAd", showFloatAd)
            .withBoolean("isMyWorks", isMyWorks)
            .withBoolean("isUserMainAndSelf", isUserMainAndSelf)
            .navigation()
    }

    /**
     * 跳转到发布动态
     */
    fun gotoSocialPublish(comeFrom: String = "", selectType: Int = 1) {
        // selectType travels under the key publishType, with 1 as the default; comeFrom defaults
        // to an empty string.
        get<ARouter>().build("/social/publish")
            .withString("comeFrom", comeFrom)
            .withInt("publishType", selectType)
            .navigation()
    }

    /**
     * The three international-login delegates look up IInternationLogin through Koin each time
     * they run and pass type through unchanged. This object stores no login state, so anything set
     * by init lives in whatever instance Koin returns. This method forwards an activity result to
     * that instance.
     */
    fun onActivityInternationLogin(type: Int, requestCode: Int, resultCode: Int, data: Intent?) {
        get<IInternationLogin>().onActivityResult(type, requestCode, resultCode, data)
    }

    fun internationLogin(type: Int) {
        get<IInternationLogin>().login(type)
    }

    fun initInternationLogin(type: Int, context: Context, iThirdLoginCallback: IThirdLoginCallback) {
        get<IInternationLogin>().init(type, context, iThirdLoginCallback)
    }

    fun goToInternationalLogin(isClear: Boolean = false) {
        // Mirrors goToLogin for the international login route, including the optional task reset
        // when isClear is true.
        val post = get<ARouter>().build("/app/international_login")
        if (isClear) {
            post.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        post.navigation()
    }

}
