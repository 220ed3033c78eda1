package com.elterio.enyamusic.tools.fragment

import androidx.viewbinding.ViewBinding
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.event.NewDrumSelectedEvent
import com.elterio.enyamusic.common.model.DrumDownDataModel
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.drum.NewDrum

/**
 * A mode of the drum page (novice or advanced). The host activity hands it the play service, the
 * engine callback and itself; the fragment gives the host the MIDI files to play.
 */
abstract class BaseDrumFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    interface IDrumActivityCallback {
        /** Playing, or counting in. */
        fun isPlaying(): Boolean

        /** Downloads the files not yet in the drum cache, then runs [downBlock]. */
        fun downloadStyle(drumDownDataModels: ArrayList<DrumDownDataModel>, downBlock: (() -> Unit)?)

        /** Downloads, loads the kit (the model with isSf2), sets the tempo, counts in if asked, plays. */
        fun start(
            isPreBeatOpen: Boolean, bpm: Int, preBeatDuration: Int, preBeatCount: Int,
            downDataModels: ArrayList<DrumDownDataModel>
        )

        fun onChangeGain(gain: Int)

        fun showVipTipDialog()

        fun clearAll() {}

        fun onVipPaySuc() {}
    }

    protected var activityCallback: IDrumActivityCallback? = null
    protected var playBinder: NewDrumPlayService.MyBinder? = null
    protected var engineCallback: NewDrum.NewDrumCallback? = null
    protected var startSelection: NewDrumSelectedEvent? = null

    fun setDrumActivity(activity: IDrumActivityCallback) {
        activityCallback = activity
    }

    open fun setDrumBinder(binder: NewDrumPlayService.MyBinder) {
        playBinder = binder
    }

    fun setDrumCallback(callback: NewDrum.NewDrumCallback) {
        engineCallback = callback
    }

    /** The selection the caller (loop or score page) opened the drum with, if any. */
    fun setSelectEvent(event: NewDrumSelectedEvent?) {
        startSelection = event
    }

    /** The MIDI files to play, in order; null or empty plays nothing. */
    abstract fun getDrumModels(): ArrayList<EnyaMidiFile>?

    abstract fun getStyleId(): String

    open fun getLoop(): Boolean = true

    /** The page left this mode. */
    open fun reset() {}

    /** The style, MIDI and fill lists are in AppSettingModel. */
    open fun onDataLoaded() {}

    open fun onPaidStateChanged(isVip: Boolean) {}

    open fun updatePlayingStatus(status: NewDrum.DrumStatus) {}

    open fun updateProgress(index: Int, progress: Int, beatPosition: Int) {}

    open fun onLoop() {}

    open fun changeBeatCount(newBeatCount: Int) {}

    /** The files the current choice needs, fetched before handing it back. */
    open fun getPendingModels(): ArrayList<DrumDownDataModel>? = null

    /** The choice handed back to the loop or score page when the drum page closes. */
    open fun buildSelectEvent(): NewDrumSelectedEvent? = null

    /** Foot pedal: main button pressed / released, auxiliary button. */
    open fun onPedalPress() {}

    open fun onPedalRelease() {}

    open fun onPedalAux() {}
}
