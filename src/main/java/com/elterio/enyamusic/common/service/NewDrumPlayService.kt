/*
 * Runs a bound service that owns one NewDrum engine and exposes it through MyBinder, whose methods
 * forward each call straight to that engine. The engine is built, initialised and set to volume
 * 100 in onCreate, which Android runs before onBind hands out the binder, so the lateinit field is
 * set before any binder call. Binding also raises a foreground notification, and onDestroy stops
 * the engine.
 */
package com.elterio.enyamusic.common.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.notify.NotificationHelper
import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.drum.NewDrum
import org.koin.core.component.KoinComponent

class NewDrumPlayService : Service(), KoinComponent {

    private val binder = MyBinder()
    private lateinit var drum: NewDrum

    inner class MyBinder : Binder() {

        /**
         * An empty sf2Path, the default, skips loading and leaves the engine's sound-font state as
         * it was; a non-empty one is loaded before start so playback uses it.
         */
        fun start(
            enyaMidiFiles: ArrayList<EnyaMidiFile>,
            sf2Path: String = "",
            isNeedLastEvent: Boolean = true
        ) {
            // Load the sound font first when one is given
            if (sf2Path.isNotEmpty()) {
                loadSf2(sf2Path)
            }
            drum.start(enyaMidiFiles, isNeedLastEvent)
        }

        fun loadSf2(sf2Path: String) {
            drum.loadSf2(sf2Path)
        }

        /** Every caller passes the volume here (and the tempo to setGain). */
        fun setBpm(gain: Int) {
            drum.setVolume(gain)
        }

        fun getBpm(): Int {
            return drum.getBpm()
        }

        fun setLoop(isLoop: Boolean) {
            drum.setLoop(isLoop)
        }

        fun setGain(bpm: Int) {
            drum.setBpm(bpm)
        }

        fun getStatus(): NewDrum.DrumStatus {
            return drum.getStatus()
        }

        fun addFlower(): Boolean {
            return drum.addFlower()
        }

        fun clean() {
            drum.clean()
        }

        fun pause() {
            drum.pause()
        }

        fun resume() {
            drum.resume()
        }

        fun setDrumCallback(drumCallback: NewDrum.NewDrumCallback?) {
            drum.setDrumCallback(drumCallback)
        }

        fun stop() {
            drum.stop()
        }

        /** Ends playback: the engine goes to STOP. */
        fun release() {
            drum.release()
        }

        fun exportToWav(
            sf2Path: String, bpm: Int, enyaMidiFileList: List<EnyaMidiFile>, tempMidiFilePath: String, wavFilePath: String
        ) {
            // The engine takes an array, so the list is copied into one here.
            drum.exportToWav(sf2Path, bpm, enyaMidiFileList.toTypedArray(), tempMidiFilePath, wavFilePath)
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        NotificationHelper.showForegroundNotification(this)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        drum = NewDrum()
        drum.init()
        drum.setVolume(100)
    }

    override fun onDestroy() {
        // Playback is stopped before the base class tears the service down.
        drum.stop()
        super.onDestroy()
    }
}
