/*
 * Passes drum playback events to MyDrumActivity's current fragment and supplies flower MIDI files
 * on request. getFlower picks a random downloaded flower that matches the bar's time signature,
 * its beat offset and the fragment's style, preferring custom ones. If no flowers are known yet,
 * it starts a download and returns null. Status, progress and beat-count updates are posted to the
 * main thread.
 */
package com.elterio.cyvotec.activity

import app.audio.DrumDownUtil
import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.tools.drum.SimpleDrumCallback
import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.drum.NewDrum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.get
import java.io.File

class FlowerDrumCallback(val activity: MyDrumActivity) : SimpleDrumCallback(){
    override fun getFlower(position: Int, beats: Int, beatSubNum: Int, beatUnit: Int): EnyaMidiFile? {
        // An empty flowerMap starts a download of all flowers and returns null at once instead of
        // waiting; the lambda passed to the download shows a toast.
        if (activity.get<AppSettingModel>().flowerMap.isEmpty()) {
            GlobalScope.launch(Dispatchers.Main) {
                DrumDownUtil.downloadAllFlower(activity) {
                    ToastUtils.helper.showToast("资源下载中，请稍候...")
                }
            }
            return null
        }
        val fragment = activity.currentFragmentOf()
        val styleId = fragment?.getStyleId() ?: ""
        if (styleId.isBlank()) {
            return null
        }
        // Keys look like 4/4; beatIndex is beatSubNum minus beats, so beatSubNum 4 with beats 3
        // matches flowers whose beatType is 1.
        val flowerKey = "$beatSubNum/$beatUnit"
        val beatIndex = beatSubNum - beats
        val flowerList = activity.get<AppSettingModel>().flowerMap.get(flowerKey)
            ?.filter {
                it.styleIds.contains(styleId)
                    && it.beatType == beatIndex
                        && File(it.getDownFilePath(activity)).exists()
            } // 拍号、风格相同的花
        var selectedList = flowerList
        // If any match has customFlag 1, only those stay candidates; otherwise every match does.
        if (selectedList?.any { it.customFlag == 1 } == true) {
            // 存在自定义的加花
            selectedList = selectedList.filter { it.customFlag == 1 }
        }
        // A missing map entry and an empty filter result both end in null.
        if (selectedList?.any() == true) {
            val flower = selectedList.random()
            ToastUtils.helper.showToast("加花成功")
            return EnyaMidiFile(File(flower.getDownFilePath(activity)), beatIndex, beatUnit).apply {
                index = position
            }
        }
        return null
    }

    override fun onUpdatePlayingStatus(status: NewDrum.DrumStatus) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.currentFragmentOf()?.updatePlayingStatus(status)
        }
    }

    override fun onUpdateProgress(tickPosition: Int, shouldHighlightIndex: Int, beats: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.currentFragmentOf()?.updateProgress(tickPosition, shouldHighlightIndex, beats)
        }
    }

    /**
     * Unlike the other callbacks, this one is not posted to Dispatchers.Main, so the fragment is
     * called on whichever thread invokes it.
     */
    override fun onLoop() {
        activity.currentFragmentOf()?.onLoop()
    }

    override fun onChangeBeatCount(newBeatCount: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.currentFragmentOf()?.changeBeatCount(newBeatCount)
        }
    }
}
