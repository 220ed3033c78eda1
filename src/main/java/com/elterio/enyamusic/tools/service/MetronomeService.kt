/*
 * A bound Android service that owns a single Metronome and lets clients drive it through MyBinder,
 * which onBind returns. Clients call init to load the sound assets, then use the update and type
 * methods to change tempo, beats, volume and voice. startBeat runs metronome.start on a dedicated
 * thread. The service is also the Metronome's callback and re-posts each beat position on the
 * EventBus as a MetronomeProgressEvent. Binding shows a foreground notification, and onDestroy
 * stops the beat thread before cleaning the metronome.
 */
package com.elterio.enyamusic.tools.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.notify.NotificationHelper
import com.elterio.enyamusic.oboe.Metronome
import com.elterio.enyamusic.tools.event.MetronomeProgressEvent
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import app.util2.EventBus
import app.util2.Logger.logInfo

class MetronomeService : Service(), Metronome.MetronomeCallback {

    /**
     * The service registers itself as the callback, which is how onBeat receives beats.
     */
    val metronome: Metronome = Metronome(this)

    /**
     * A non-null value means a beat thread was started and not yet stopped; startBeat uses this to
     * avoid starting a second one.
     */
    var beatThread: Thread? = null
    private val binder = MyBinder()

    inner class MyBinder : Binder() {
        fun updateVolume(volume: Float) {
            metronome.updateVolume(volume)
        }

        fun updateBeat(bpm: Int) {
            metronome.updateBpm(bpm)
        }

        fun updateBeat(position: Int, beatType: Int) {
            metronome.updateBeat(position, beatType)
        }

        fun getBeats(): IntArray = metronome.getBeats()

        fun updateBeat(beatCount: Int, beatDuration: Int, bpm: Int, rhythmType: Int) {
            metronome.update(beatCount, beatDuration, bpm, rhythmType)
        }

        // Loads the tick sounds, the hummer voice and three other voice sets, keyed by
        // MetronomeVoiceType.typeInt, which is the same value changeMetronomeType later passes to
        // setMetronomeType.
        fun init(bpm: Int, beatCount: Int, beatDuration: Int, rhythmInt: Int) {
            val assets = assets

            metronome.init(
                    assets,
                    "qupu_tick_strong2.mp3",
                    "second_strong2.mp3",
                    "qupu_tick_weak2.mp3",
                    beatCount,
                    beatDuration,
                    bpm,
                    rhythmInt
                    )
            metronome.addHummerVoice(assets, "1.mp3", "2.mp3", "3.mp3", "4.mp3", "5.mp3", "6.mp3", "da.mp3")
            metronome.addOtherVoice(assets, MetronomeVoiceType.MIN_ZUI.typeInt,
                    "min_zhui_strong.mp3", "min_zhui_weak.mp3")
            metronome.addOtherVoice(assets, MetronomeVoiceType.MU_YU.typeInt,
                    "mu_yu_strong.mp3", "mu_yu_weak.mp3")
            metronome.addOtherVoice(assets, MetronomeVoiceType.NIU_LING.typeInt,
                    "niu_ling_strong.mp3", "niu_ling_weak.mp3")
        }

        fun changeMetronomeType(voiceType: MetronomeVoiceType) {
            metronome.setMetronomeType(voiceType.typeInt)
        }

        /**
         * 开始和停止节拍练习
         */
        fun startBeat(isStart: Boolean) {
            // Starting while a thread already exists does nothing, while stopping always runs,
            // even when nothing was started.
            if (isStart) {
                if (beatThread == null) {
                    startBeatThread()
                }
            } else {
                stopBeatThread()
            }
        }
    }

    private fun startBeatThread() {
        // metronome.start() runs on this new thread instead of the thread that called the binder.
        beatThread = Thread {
            // 启动Metronome
            metronome.start()
        }
        beatThread?.start()
    }

    private fun stopBeatThread() {
        // The metronome is stopped before the thread is interrupted; an exception from interrupt
        // is only logged.
        metronome.stop()
        beatThread?.let {
            try {
                it.interrupt()
            } catch (e: Exception) {
                logInfo("beat Thread interrupt")
            }
        }
        // Clearing the reference lets the next startBeat(true) create a fresh thread.
        beatThread = null
    }

    override fun onBeat(count: Int, position: Int) {
        // Only the position is forwarded; count is not used.
        EventBus.getInstance().post(MetronomeProgressEvent(position))
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The foreground notification is shown on every bind, before the binder is returned.
        NotificationHelper.showForegroundNotification(this)
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBeatThread()
        metronome.clean()
    }
}
