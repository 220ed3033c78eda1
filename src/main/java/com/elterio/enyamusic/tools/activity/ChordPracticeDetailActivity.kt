/*
 * Chord practice screen that shows the chords from intentData one at a time and listens through
 * ChordRegHelper. Detection starts once the audio permission step succeeds. Each chromagram
 * callback passes frame notes to chordDetailView. Once enough frames are counted, the chord is
 * marked correct, a sound plays, and after one second the next chord is shown, wrapping back to
 * the first. The flags isReadyDetect and isShowCorrectStatus gate the callbacks. Enter and exit
 * analytics bracket the page, and finish() tears down the helper.
 */
package com.elterio.enyamusic.tools.activity

import android.view.View
import app.audio.TunerSoundPoolUtils
import app.launcher.permission.PermissionDialogs
import app.util.PermissionHelper
import app.util2.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.model.trans.TransChordPracticeDetailTypeData
import com.elterio.enyamusic.common.utils.chord.ChordRegHelper
import app.ui.binding2.ChordPracticeDetailBinding as ChordPraceticeDetailLayoutBinding
import org.json.JSONObject
import org.koin.android.ext.android.get

@Route(path = "/tool/chord_practice_detail")
class ChordPracticeDetailActivity : BaseBindingActivity<ChordPraceticeDetailLayoutBinding>() {
    @Autowired
    lateinit var intentData: TransChordPracticeDetailTypeData
    private var chordRegHelper = ChordRegHelper(this)
    private var chordList = ArrayList<Chord>()
    private var curIndex = 0
    private var curFrameHitCount = 0
    /**
     * A chord passes when curFrameHitCount exceeds this value. With 1, the second counted frame
     * passes. Counted frames need not be consecutive, because the count resets only on success or
     * in updateCurChord.
     */
    private val allFrameHitCount = 1

    /**
     * Kept false during the startup delay, from a success until the next chord is shown, and while
     * paused, so callbacks are ignored.
     */
    private var isReadyDetect = false
    /**
     * True from showCorrect until the next updateCurChord, which blocks callbacks while the
     * correct image shows.
     */
    private var isShowCorrectStatus = false
    private var isGuitarChord = false
    private var correctNum = 0
    private var isSendPageEnterCp = false

    override fun initView() {
        binding?.apply {
            baseTitleLayout.setTitle("练习")
            baseTitleLayout.setBackClick {
                showExitTipsDialog()
            }
            chordList.addAll(intentData.selectChordList)
            updateCurChord()
            TunerSoundPoolUtils.instance?.init(applicationContext)
        }
        // Detection starts here only when the helper returns true. Otherwise it can start from
        // onRequestPermissionsResult.
        if (PermissionHelper.requestAudioPermission(this, BizCommonConstants.REQUEST_CODE_3001, false)) {
            startDetection()
        }
        sendEnterCp()
    }

    private fun startDetection() {
        chordRegHelper.startService()
        chordRegHelper.mIChordRegHelper =
            object : ChordRegHelper.IChordRegHelper {
                override fun chromagramCallBack(list: java.util.ArrayList<String>, rate: Double) {
                    if (isReadyDetect && !isShowCorrectStatus) {
                        binding?.apply {
                            // View.post runs the matching on the UI thread, where the view and
                            // these fields are touched.
                            chordDetailView.post {
                                var isSucFrameNote = chordDetailView.updateFrameNote(list)
                                if (isSucFrameNote) {
                                    //四弦和弦: rate 高于 0.99983 的帧不计入命中
                                    if (curIndex < chordList.size && chordList[curIndex].frets?.size == 4 && rate > 0.99983) {
                                        return@post
                                    }
                                    curFrameHitCount++
                                }
                                // This check runs on every callback, even when the frame did not
                                // match.
                                if (curFrameHitCount > allFrameHitCount) {
                                    curFrameHitCount = 0
                                    curIndex++
                                    chordDetailView.updateAllFrameNoteSuc()
                                    isReadyDetect = false
                                    if (curIndex >= chordList.size) {
                                        // Wraps to the start. With 3 chords, index 3 becomes 0, so
                                        // practice loops indefinitely.
                                        curIndex %= chordList.size
                                    }
                                    if (curIndex < chordList.size) {
                                        showCorrect()
                                        // After 1000 ms, updateCurChord shows the next chord and
                                        // re-enables detection.
                                        postDelayed({
                                            updateCurChord()
                                        }, 1000L)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        chordRegHelper.registerEversongActivityBroadcastReceiver()

        // Sequence: the loading view appears, startSmartScroll runs 300 ms later with detection
        // off, and 500 ms after that detection turns on and loading is dismissed.
        showDefaultLoading()
        postDelayed({
            isReadyDetect = false
            chordRegHelper.startSmartScroll()
            postDelayed({
                isReadyDetect = true
                dismissLoading()
            }, 500L)
        }, 300L)
    }


    private fun sendEnterCp() {
        // The flag limits the enter event to once per activity instance.
        if (!isSendPageEnterCp) {
            isSendPageEnterCp = true
            get<AnalyticsTracker>().track(
                "page_enter_chord_practice_detail",
                JSONObject().apply {
                    put("source", intentData.pageSource)
                }
            )
        }
    }

    private fun sendExitCp() {
        // addStayTime() runs first, so stay_time is the updated mStayPageTime divided by 1000.
        addStayTime()
        get<AnalyticsTracker>().track(
            "page_exit_chord_practice_detail",
            JSONObject().apply {
                put("source", intentData.pageSource)
                put("stay_time", mStayPageTime / 1000)
            }
        )
    }

    private fun showCorrect() {
        binding?.apply {
            isShowCorrectStatus = true
            chordCorrectImg.visibility = View.VISIBLE
            tipsTv.visibility = View.GONE
            TunerSoundPoolUtils.instance?.stopSounds()
            TunerSoundPoolUtils.instance?.playChordCorrectSound()
            // Only the counter changes here. countNumberTv refreshes in updateCurChord when the
            // next chord appears.
            correctNum++
        }
    }

    private fun showExitTipsDialog() {
        finish()
    }

    private fun updateCountTv() {
        binding?.apply {
            countNumberTv.text = correctNum.toString()
        }
    }

    private fun updateCurChord() {
        binding?.apply {
            // A chord with six frets gets the guitar prompt, and any other size gets the ukulele
            // prompt.
            isGuitarChord = chordList[curIndex].frets.size == 6
            chordDetailView.setChord(chordList[curIndex])
            updateCountTv()
            chordCorrectImg.visibility = View.GONE
            tipsTv.visibility = View.VISIBLE
            if (isGuitarChord) {
                tipsTv.text = "请按和弦并弹吉他，我在听"
            } else {
                tipsTv.text = "请按和弦并弹尤克里里，我在听"
            }
            // Clears the hit count and reopens both gates for the new chord.
            curFrameHitCount = 0
            isReadyDetect = true
            isShowCorrectStatus = false
        }
    }

    override fun onBackPressed() {
        showExitTipsDialog()
    }

    override fun onPause() {
        isReadyDetect = false
        super.onPause()
    }

    override fun onResume() {
        // Detection is re-enabled on resume, but isShowCorrectStatus still blocks callbacks while
        // the correct image shows.
        isReadyDetect = true
        super.onResume()
    }

    override fun onDestroy() {
        // finish() already cleans up the helper; this covers destruction without finish().
        if (!isFinishing) {
            chordRegHelper.destroy()
        }
        super.onDestroy()
    }

    override fun finish() {
        // Each finish() call sends the exit event, stops sounds and destroys the helper, after
        // super.finish().
        super.finish()
        sendExitCp()
        TunerSoundPoolUtils.instance?.stopSounds()
        chordRegHelper.destroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // REQUEST_CODE_3001 must match the request code used in initView.
        if (requestCode == BizCommonConstants.REQUEST_CODE_3001) {
            when (PermissionHelper.onAudioPermissionResult(
                requestCode,
                permissions,
                grantResults,
                this,
                object : PermissionDialogs.PermissionCallback {
                    override fun onCancel() {
                        finish()
                    }

                    override fun onConfirm() {
                        finish()
                    }
                })) {
                // Result 0 starts detection and result 1 finishes. Any other value does nothing
                // here. Both dialog callbacks also finish.
                0 -> {
                    startDetection()
                }
                1 -> finish()
            }
        }
    }
}
