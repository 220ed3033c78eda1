/*
 * Builds the looper screen's title bar, with a file-list button and a save label, and mirrors the
 * state of a Loop it listens to. setLoop has to be called first: it registers this view as the
 * Loop's status listener and stores the dialog manager, and until then the saves and back-press
 * prompts that go through them do nothing, because both are null. Loop callbacks feed the status,
 * which enables or blocks both buttons, and the track count, which drives the unsaved-changes flag
 * and the save label's colour. Saving exports a WAV on the IO dispatcher, converts it to MP3 with
 * FFmpeg, adds it to the local loop list and clears the unsaved flag. Back navigation first stops
 * recording or playback, or asks to save, before NewLoopActivity may finish.
 */
package com.elterio.enyamusic.tools.looper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.audio.AudioProcessUtils
import app.audio.LoopLocalFileUtils
import app.loop.dialog.LooperDialogManager
import app.util.FFmpegManager
import app.util.FFmpegSampleCallbackBase
import app.util.PermissionHelper
import app.util2.AppUtils2
import app.util2.ToastUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.widget.BaseTitleLayout
import com.elterio.enyamusic.oboe.Loop
import com.elterio.enyamusic.oboe.Loop.LoopStatus
import com.elterio.enyamusic.oboe.Loop.LoopStatus.*
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.activity.LoopFileListActivity
import com.elterio.enyamusic.tools.activity.NewLoopActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTitleLayout(context, attrs, defStyleAttr), Loop.LoopStatusListener {

    private var loop: Loop? = null
    private var fileCallback: LooperDialogManager? = null
    /**
     * Last count reported by updateTrackCount; clickSaveFileBtn refuses to save while it is 0.
     */
    private var trackCount = 0
    /**
     * Unsaved-work flag: set by updateTrackCount, cleared only after a successful MP3 conversion,
     * and checked by handleBackPress.
     */
    private var tracksChanged = false
    /**
     * True only while the Loop reports NONE, so neither the list button nor the save label reacts
     * during recording or playback.
     */
    private var isTitleEnable = true
    private var loopStatus = LoopStatus.NONE
    private var listIv: View? = null
    private var saveIv: TextView? = null

    init {
        setTitle("LOOP")
        setTitleBackgroundColor(R.color.color_F8F8F8)

        // The layout is inflated with no parent and then handed to addRightView, which places it
        // in the title bar.
        val rightView = LayoutInflater.from(context).inflate(R.layout.looper_title_right_layout, null)
        rightView.findViewById<View>(R.id.list_iv).apply {
            listIv = this
            setOnClickListener {
                // ignore repeated taps
                if (AppUtils2.isDoubleClick())
                    return@setOnClickListener
                if (!isTitleEnable)
                    return@setOnClickListener
                // Distinct request codes (REQUEST_CODE_3003 list, REQUEST_CODE_3004 save) tell the
                // permission results apart.
                // If permission is not yet granted, nothing opens now.
                if (PermissionHelper.requestStoragePermission(context as Activity, BizCommonConstants.REQUEST_CODE_3003)) {
                    goToLoopFileList()
                }
            }
        }
        rightView.findViewById<TextView>(R.id.save_iv).apply {
            saveIv = this
            setOnClickListener {
                // ignore repeated taps
                if (AppUtils2.isDoubleClick())
                    return@setOnClickListener
                if (!isTitleEnable)
                    return@setOnClickListener
                // Both click handlers cast the view's context to Activity to request the
                // permission, so the view must sit in an Activity.
                if (PermissionHelper.requestStoragePermission(context as Activity, BizCommonConstants.REQUEST_CODE_3004)) {
                   clickSaveFileBtn()

                }
            }
        }
        addRightView(rightView)
        // The title's back arrow takes the same path as exit, so it can also stop the loop or
        // prompt to save.
        setBackClick {
            exit(context)
        }
    }

    private fun saveLoopFile(fileName: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val activity = context as BaseBindingActivity<*>

            activity.showLoading("保存中", false)
            var result = false
            // The export, conversion and file bookkeeping run off the main thread; each result
            // switches back to Main to close the loading dialog and show a toast.
            withContext(Dispatchers.IO) {

                val outFile = AudioProcessUtils.getInstance().getLoopOutFile(fileName)
                // The MP3 path is the WAV path with ".wav" swapped, so the two files share a
                // folder and base name.
                val outMp3 = outFile.replace(".wav", ".mp3", false)
                // Any old file at outFile is replaced by an empty one before export; the returned
                // handle deletes that same WAV once the MP3 conversion finishes.
                val emptyFile = createFile(outFile)
                // With no Loop attached the result is false and the failure branch runs.
                result = loop?.exportWaveFile(outFile) ?: false
                if (result) {
                    FFmpegManager.instance.convertWavToMp3(outFile,
                        outMp3,
                        object :
                            FFmpegSampleCallbackBase() {
                            override fun onFinish() {
                                super.onFinish()
                                emptyFile.delete()
                                // The library entry takes its name from the MP3's file name
                                // without extension and its duration from the finished MP3.
                                LoopLocalFileUtils.addModel(
                                    timestamp = System.currentTimeMillis(),
                                    fileName = File(outMp3).nameWithoutExtension,
                                    filePath = outMp3,
                                    duration = AudioProcessUtils.getInstance().getAudioDuration(
                                        outMp3
                                    )
                                )
                                activity.launch(Dispatchers.Main) {
                                    tracksChanged = false
                                    activity.dismissLoading()
                                    ToastUtils.helper.show("保存成功")
                                }
                            }

                            override fun onError(msg: String?) {
                                // On a conversion error tracksChanged stays true, so leaving the
                                // screen will still ask to save.
                                activity.launch(Dispatchers.Main) {
                                    activity.dismissLoading()
                                    ToastUtils.helper.show("保存失败")
                                }
                            }
                        })
                } else {
                    activity.launch(Dispatchers.Main) {
                        activity.dismissLoading()
                        ToastUtils.helper.show("保存失败")
                    }
                }
            }

        }

    }

    /**
     * Returns true only when it is safe to leave: idle and nothing unsaved. Otherwise it does one
     * action and returns false, so a second back press is needed after a stop. For example, when
     * RECORDING it stops recording and stays.
     */
    private fun handleBackPress(): Boolean {
        return when (loopStatus) {
            RECORDING -> {
                loop?.stopRecording()
                false
            }
            PLAYING, PLAYING_ALL -> {
                loop?.stopAllTrack()
                false
            }

            else -> {
                if (tracksChanged) {
                    fileCallback?.showNotSaveTipDialog {
                        saveLoopFile(it)
                    }
                    // Leaving is blocked while the save prompt shows; the screen stays open even
                    // after the save completes.
                    false
                } else {
                    true
                }

            }
        }
    }

    /**
     * 创建文件
     */
    private fun createFile(path: String): File {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        return file
    }

    fun exit(context: Context) {
        if (handleBackPress()) {
            // Finishes only a NewLoopActivity; in any other host the call only runs the back-press
            // handling.
            if (context is NewLoopActivity) {
                context.finish()
            }
        }
    }

    fun goToLoopFileList() {
        context.startActivity(Intent(context,LoopFileListActivity::class.java))
    }

    fun setLoop(loop: Loop, fileCallback: LooperDialogManager?) {
        loop.subscribe(this)
        this.loop = loop
        this.fileCallback = fileCallback
    }

    override fun updateLoopStatus(status: LoopStatus) {
        loopStatus = status
        // Any status other than NONE, such as RECORDING or PLAYING, disables the title buttons.
        isTitleEnable = (status == NONE)
    }

    override fun updateCurrentBpm(bpm: Int) {
    }

    override fun updateTrackCount(trackCount: Int) {
        // Marks unsaved work when the count changes to a positive value (2→3) and clears it at 0,
        // since there is nothing left to save; a repeated count (a drum added or removed) keeps it.
        if (this.trackCount != trackCount) this.tracksChanged = trackCount > 0
        this.trackCount = trackCount
        // The colour change is posted to the main thread because it touches the view; 33CCCC marks
        // that there is something to save.
        GlobalScope.launch(Dispatchers.Main) {
            saveIv?.apply {
                if (trackCount > 0) {
                    setTextColor(resources.getColor(R.color.color_33CCCC))
                } else {
                    setTextColor(resources.getColor(R.color.color_363C54))
                }
            }
        }

    }

    fun clickSaveFileBtn() {
        // With no tracks, a toast is shown instead of the save-name dialog; the chosen name goes
        // to saveLoopFile.
        if (trackCount > 0) {
            fileCallback?.showSaveLoopDialog {
                saveLoopFile(it)
            }
        } else {
            ToastUtils.helper.show("请录制音轨后再保存")
        }
    }
}
