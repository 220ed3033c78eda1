/*
 * Connects the drum engine's callbacks to whichever fragment the activity currently shows.
 * getFlower picks a fill MIDI file from the shared flower map in AppSettingModel, obtained through
 * Koin. The status, progress and beat-count callbacks post their updates to the main thread
 * through GlobalScope, but onLoop calls the fragment directly on the caller's thread.
 */
package com.elterio.enyamusic.tools.activity

import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.FlowerMidiData
import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.drum.SimpleDrumCallback
import app.audio.DrumDownUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.get

class DefaultDrumCallback(private val activity: NewDrumActivity) : SimpleDrumCallback(){
    override fun getFlower(
        index: Int,
        beatPosition: Int,
        beatCount: Int,
        beatDuration: Int
    ): EnyaMidiFile? {
        // An empty map starts a download and returns null, so this request gets no fill even after
        // the download finishes; only later calls can use the downloaded data.
        if (activity.get<AppSettingModel>().flowerMap.isEmpty()) {
            GlobalScope.launch(Dispatchers.Main) {
                DrumDownUtil.downloadAllFlower(activity) {
                    ToastUtils.helper.show("资源下载中，请稍候...")
                }
            }
            return null
        }
        val binding = activity.peekCurrentFragment()
        // With no fragment or a blank style id, nothing is searched and the method returns null.
        val styleId = binding?.getStyleId() ?: ""
        if (styleId.isNotBlank()) {
            val key = "$beatCount/$beatDuration"
            // Beats left in the bar; for example, with beatCount 4 and beatPosition 1 this gives
            // 3, which must equal a flower's beatType.
            val type = beatCount - beatPosition
            val flowerMap = activity.get<AppSettingModel>().flowerMap
            // Stays null when the key has no entry; only flowers whose file already exists on disk
            // remain.
            val fList = flowerMap[key]
                ?.filter { f ->
                    f.styleIds.contains(styleId) &&
                        f.beatType == type &&
                        File(f.getDownFilePath(activity)).exists()
                }
                ?.let { ff ->
                    // Prefer the custom flowers when any are available
                    if (ff.any { f -> f.customFlag == 1 }) {
                        ff.filter { f -> f.customFlag == 1 }
                    } else {
                        ff
                    }
                }
            if (fList?.isNotEmpty() == true) {
                // Picks at random from the candidates, which are limited to custom flowers
                // whenever any custom flower matched.
                val flower: FlowerMidiData = fList.random()
                ToastUtils.helper.show("加花成功")
                return EnyaMidiFile(File(flower.getDownFilePath(activity)), type, beatDuration)
                    .also { it.index = index }
            }
        }
        return null
    }

    override fun onUpdatePlayingStatus(status: NewDrum.DrumStatus) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.peekCurrentFragment()?.updatePlayingStatus(status)
        }
    }

    override fun onUpdateProgress(index: Int, progress: Int, currentBeatPosition: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.peekCurrentFragment()?.updateProgress(index, progress, currentBeatPosition)
        }
    }

    override fun onLoop() {
        activity.peekCurrentFragment()?.onLoop()
    }

    override fun onChangeBeatCount(newBeatCount: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.peekCurrentFragment()?.changeBeatCount(newBeatCount)
        }
    }
}
