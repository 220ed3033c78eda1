/*
 * Hosts a two-tab ViewPager for a drum feature: a creator tab that exports a pattern to MP3 and
 * hands it to the fragment for upload and sharing, and a flower-setting tab that previews one
 * fill. Both actions share one path: build a list of resources to download, run it through
 * downloadStyle with a DownloadCallback that counts finished items, then act on a drum play
 * service bound in initView. The service binder arrives asynchronously, so each action first
 * checks that it is non-null. Entering the second tab without VIP is blocked, both from the tab
 * strip and from swiping, and the pager returns to curFragment.
 */
package com.elterio.enyamusic.tools.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.adapter.CommonViewPagerAdapter
import com.elterio.enyamusic.common.model.DrumDownDataModel
import com.elterio.enyamusic.common.model.FlowerMidiData
import com.elterio.enyamusic.common.model.ResDownloadModel
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.service.NewDrumPlayService
import app.util.ARouterUtil
import app.util.FFmpegManager
import app.util.MediaUtils
import app.util.OssManager
import app.util.FFmpegSampleCallbackBase
import app.util.UserSPUtil as UserSpUtil
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import app.tools.banner.DrumCreatorTitleAdapter
import app.ui.binding2.MyNewDrumPersonalActivityBinding
import com.elterio.enyamusic.tools.drum.DrumFlowerSettingVipDialog
import com.elterio.enyamusic.tools.drum.SimpleDrumCallback
import app.drum.favor.DrumCreatorFragment
import app.drum.favor.DrumFlowerSettingFragment
import com.elterio.enyamusic.tools.model.TryMidiListenEvent
import app.audio.AudioProcessUtils
import app.audio.DrumDownUtil
import app.audio.DrumResourceDownloader
import app.util2.ToastUtils
import app.util2.EventBus
import com.lxj.xpopup.XPopup
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

/**
 * 鼓的个人中心
 */
@Route(path = "/tool/new_drum_personal_select_activity")
class DrumPersonalActivity : BaseBindingActivity<MyNewDrumPersonalActivityBinding>() {
    /**
     * Built once on first need and reused for every later prompt.
     */
    private var vipDialog: DrumFlowerSettingVipDialog? = null
    private var drumPlayService: NewDrumPlayService.MyBinder? = null
    /**
     * Last fragment the user settled on; the VIP check on swipe uses it to send a non-VIP user
     * back.
     */
    var curFragment: Fragment? = null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Stays null until the bind in initView connects, so both actions silently do nothing
            // before then.
            drumPlayService = iBinder as NewDrumPlayService.MyBinder
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }
    /**
     * Titles follow the order fragments are added in initVp: creator first, flower setting second.
     */
    private val cateTitles = arrayListOf<String>("创作", " 加花设置 ")
    private val mFragments = ArrayList<Fragment>()

    private fun setTitleName() {
        binding?.baseTitleLayout?.setTitle("我的")
    }

    private fun showVipDialog() {
        if (vipDialog == null) {
            vipDialog = DrumFlowerSettingVipDialog(this) {
                ARouterUtil.goToVip(CpSource.DRUM.source)
            }
        }
        // Shows the dialog the first call created; its confirm action opens the VIP page with the
        // drum source tag.
        XPopup.Builder(this).asCustom(vipDialog!!).show()
    }

    private fun downloadStyle(
        list: ArrayList<DrumDownDataModel>,
        checkOverCallback: (() -> Unit)?
    ) {
        // Cancels any running drum download before starting this batch, so only one batch reports
        // to the loading UI at a time.
        launch(Dispatchers.Main) {
            DrumDownUtil.downloadExit()

            val success = DrumDownUtil.downloadDrum(this@DrumPersonalActivity,
                list, DownloadCallback(this@DrumPersonalActivity,
                    checkOverCallback
                )
            )
            // When downloadDrum reports false, the follow-up runs at once instead of waiting for
            // DownloadCallback to count the items.
            if (!success) {
                checkOverCallback?.invoke()
            }
        }
    }

    private fun initTab() {
        binding?.apply {
            val commonNavigator = CommonNavigator(this@DrumPersonalActivity)
            commonNavigator.isAdjustMode = false
            // The tab adapter gets the pager to switch pages, and the VIP action below decides
            // whether a tab click goes through.
            val adapter = DrumCreatorTitleAdapter(mFragments, cateTitles, vp)
            adapter.setCheckVipAction {
                // Returning true lets the tab switch; a non-VIP user gets the dialog and the click
                // is refused.
                if (UserSpUtil.isVip()) {
                    true
                } else {
                    showVipDialog()
                    false
                }
            }
            commonNavigator.adapter = adapter
            mi.navigator = commonNavigator
            ViewPagerHelper.bind(mi, vp)
        }
    }

    /**
     * 初始化页面和viewPager
     */
    private fun initVp() {
        binding?.apply {
            //创作页面
            val mDrumCreatorFragment = get<DrumCreatorFragment>().apply {
                // The fragment supplies the preset, a temporary MIDI path and the MP3 destination;
                // the rest of the export happens here.
                setExportAction { presetData, tempMidiFilePath, exportPath ->
                    //生成wav文件 wav 转 mp3
                    val list = arrayListOf<DrumDownDataModel>()
                    // The sound font goes first and is the only entry flagged true; every MIDI
                    // part of the default config follows, flagged false.
                    list.add(
                        DrumDownDataModel(
                            presetData.sf2DownFileName,
                            presetData.styleSF2Url, true
                        )
                    )
                    list.addAll(presetData.defaultConfig.configJson.map {
                        DrumDownDataModel(it.downFileName, it.midiUrl, false)
                    })
                    // Without a bound service the export is dropped before any download starts.
                    drumPlayService?.let {
                        downloadStyle(list) {
                            //资源下载完成
                            launch(Dispatchers.Main) {
                                showLoading("资源生成中，请等待")
                            }
                            // Lazy so the cache path is resolved only on first use, inside the IO
                            // block, and then reused for delete, export and convert.
                            val wavFilePath = lazy {
                                AudioProcessUtils.getInstance()
                                    .getFilePathFromCache(this@DrumPersonalActivity, "share_drum.wav")
                            }
                            launch(Dispatchers.IO) {
                                // Stale output is removed first, so a failed step cannot leave an
                                // older share file in place to be uploaded.
                                val wavFile = File(wavFilePath.value)
                                if (wavFile.exists()) {
                                    wavFile.delete()
                                }
                                val mp3File = File(exportPath)
                                if (mp3File.exists()) {
                                    mp3File.delete()
                                }
                                // Renders the sound font, preset bpm and every MIDI part into a
                                // WAV in the cache; conversion to MP3 starts only after this
                                // returns.
                                drumPlayService!!.exportToWav(
                                    presetData.getSf2DownFilePath(this@DrumPersonalActivity),
                                    presetData.defaultConfig.bpm,
                                    ArrayList(presetData.defaultConfig.configJson.map { midi ->
                                        midi.toEnyaMidiFile(this@DrumPersonalActivity)
                                    }),
                                    tempMidiFilePath,
                                    wavFilePath.value
                                )
                                FFmpegManager.instance.convertWavToMp3(wavFilePath.value, exportPath, object : FFmpegSampleCallbackBase() {
                                    override fun onError(errorMsg: String?) {
                                        // The conversion reports on this IO thread.
                                        launch(Dispatchers.Main) { dismissLoading(); ToastUtils.show("分享失败") }
                                    }

                                    override fun onFinish() {
                                        super.onFinish()
                                        launch(Dispatchers.Main) { updateLoadingMsg("") }
                                        // this@apply is the creator fragment, which receives the
                                        // preset id to upload the MP3 and share it.
                                        this@apply.uploadAndShare(presetData.id)
                                    }
                                })
                            }
                        }
                    }
                }
            }
            mFragments.add(mDrumCreatorFragment)

            //加花设置
            val mDrumFlowerSettingFragment = get<DrumFlowerSettingFragment>().apply {
                // Previewing a fill first posts TryMidiListenEvent, then downloads its sound font
                // and MIDI before playing.
                setTryListenAction { flowerMidi: FlowerMidiData ->
                    this@DrumPersonalActivity.get<EventBus>().post(TryMidiListenEvent)
                    val list = arrayListOf<DrumDownDataModel>().apply {
                        add(DrumDownDataModel(flowerMidi.sf2DownFileName, flowerMidi.sf2Url, true))
                        add(DrumDownDataModel(flowerMidi.downFileName, flowerMidi.midiUrl, false))
                    }
                    // Looping is turned off so the preview plays through once.
                    drumPlayService?.setLoop(false)
                    downloadStyle(list) {
                        drumPlayService?.loadSf2(
                            MediaUtils.getDrumPath(
                                this@DrumPersonalActivity,
                                list.firstOrNull { it.isSf2 }!!.name
                            )
                        )
                        drumPlayService?.let {
                            it.setDrumCallback(object : SimpleDrumCallback() {
                                override fun onUpdatePlayingStatus(status: NewDrum.DrumStatus) {
                                    GlobalScope.launch (Dispatchers.Main){
                                        // Playback status arrives from the drum engine and is
                                        // moved to Main before the fragment updates its selection.
                                        selectMidi(flowerMidi, status)
                                    }
                                }
                            })
                            // Any earlier playback is released before count is set to 1 and the
                            // single fill is started.
                            it.release()
                            flowerMidi.count = 1
                            it.start(
                                arrayListOf(flowerMidi.toEnyaMidiFile(this@DrumPersonalActivity)),
                                MediaUtils.getDrumPath(this@DrumPersonalActivity, flowerMidi.sf2DownFileName),
                                false
                            )
                        }
                    }
                }
            }
            mFragments.add(mDrumFlowerSettingFragment)
            val adapter = CommonViewPagerAdapter(
                supportFragmentManager,
                mFragments, cateTitles
            )
            // A limit equal to the page count, 2 here, keeps both fragments alive while switching
            // tabs.
            vp.offscreenPageLimit = mFragments.size
            vp.adapter = adapter
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Page 1 is the flower-setting tab; a non-VIP swipe is reversed to the index
                    // of curFragment.
                    if (position == 1 && !UserSpUtil.isVip()) {
                        vp.currentItem = curFragment?.let { mFragments.indexOf(it) } ?: -1
                        showVipDialog()
                    } else {
                        // Only accepted pages become curFragment, so the swipe-back target is
                        // always a page the user was allowed to see.
                        curFragment = mFragments[position]
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    override fun initView() {
        // The service is bound before the tabs are built, but the binder still arrives later
        // through serviceConnection.
        bindService(
            Intent(this, NewDrumPlayService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        setTitleName()
        // Shares upload to OSS: its token is fetched now if missing or half expired.
        OssManager.instance.checkHasInit()
        // initVp has to run first: initTab passes mFragments to the tab adapter, and the list is
        // filled only here.
        initVp()
        initTab()
        binding?.also {
            // Indicator and pager are both set to page 0 so the highlighted tab matches the page
            // shown at start.
            it.mi.onPageSelected(0)
            it.vp.currentItem = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // Records the visible page on pause, falling back to index 0 when the binding is null.
        curFragment = mFragments[binding?.vp?.currentItem ?: 0]
    }

    /**
     * Counts the items in one download batch and runs the follow-up only after the last one
     * finishes with no errors.
     */
    private class DownloadCallback(
        private val activity: DrumPersonalActivity,
        private val checkOverCallback: (() -> Unit)?
    ) : DrumResourceDownloader.DownloadCallback {
        /**
         * finishCount counts both successes and URL errors; errorCount counts only errors;
         * downloadCount is the batch size.
         */
        var finishCount = 0
        var downloadCount = 0
        var errorCount = 0
        override fun onDownloadStart(downloadModels: ArrayList<ResDownloadModel>) {
            GlobalScope.launch(Dispatchers.Main) {
                activity.showLoading(true)
            }
            // The batch size is taken from onDownloadStart, so it has to arrive before any
            // per-item callback for the counts to compare.
            downloadCount = downloadModels.size
        }

        override fun onDownloadComplete(downloadModel: ResDownloadModel) {
            // finishCount counts successes and failures alike. Whether this call is the last is
            // decided now; the check on Main runs later, when other calls may have counted too.
            finishCount++
            val last = finishCount >= downloadCount
            GlobalScope.launch(Dispatchers.Main) {
                if (last) {
                    activity.updateLoadingMsg("加载中")
                    activity.dismissLoading()
                    // Any earlier URL error in the batch cancels the follow-up and shows the
                    // load-error toast instead.
                    if (errorCount > 0) {
                        ToastUtils.showToast(activity.getString(R.string.drum_load_res_error))
                    } else {
                        //全部下载完成
                        checkOverCallback?.invoke()
                    }
                }
            }
        }

        /**
         * A failed URL counts as finished and as an error; if it is the last item it closes the
         * loading UI, and checkOverCallback is not called.
         */
        override fun onDownloadUrlError(downloadModel: ResDownloadModel, error: String) {
            finishCount++
            errorCount++
            if (finishCount >= downloadCount) {
                GlobalScope.launch(Dispatchers.Main) {
                    activity.updateLoadingMsg("加载中")
                    activity.dismissLoading()
                }
                ToastUtils.showToast(activity.getString(R.string.drum_load_res_error))
            }
        }

        override fun onDownloadProgress(soFarBytes: Int, totalBytes: Int) {
            GlobalScope.launch(Dispatchers.Main) {
                // Shows bytes so far as a whole percentage, e.g. 512 of 2048 bytes gives 25.0 and
                // rounds to " 25%".
                val msg = String.format(
                    activity.getString(R.string.drum_downloading),
                    " ${(soFarBytes * 100f / totalBytes).roundToInt()}%"
                )
                activity.updateLoadingMsg(msg)
            }
        }
    }
}
