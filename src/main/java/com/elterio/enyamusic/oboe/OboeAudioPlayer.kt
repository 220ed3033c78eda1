/*
 * Declares a multi-track audio player whose track management, playback, volume, pitch and tempo
 * controls are external functions implemented natively. Tracks are addressed by the Long id that
 * addTrack returns. Progress reports enter through onUpdateProgress and reach whichever callback
 * setCallback stored last.
 */
package com.elterio.enyamusic.oboe

class OboeAudioPlayer {

    external fun init()
    external fun addTrack(newTrackPath: String): Long
    external fun deleteTrack(trackId: Long)
    external fun clearAllTrack()
    external fun getTotalPlayTime(): Long
    external fun getCurrentPlayTime(): Long
    external fun setVolume(trackId: Long, volume: Float)
    external fun muteTrack(trackId: Long, isMute: Boolean)
    external fun playTrack(trackId: Long)
    external fun stopTrack(trackId: Long)
    external fun setPitchSemiTones(pitch: Int)
    external fun setTempo(tempo: Double)
    external fun soundTouchEnable(isEnable: Boolean)
    external fun clean()

    /**
     * 节拍回调，此处不做处理
     */
    fun onBeat(count: Int, position: Int) {}

    /**
     * Stays null until setCallback runs, so progress reports arriving earlier are dropped.
     */
    private var iOboeAudioPlayerCallback: IOboeAudioPlayerCallback? = null

    fun onUpdateProgress(currentFrame: Long, maxFrame: Long) {
        // Passes the frame values straight through, with currentFrame as currentProgress and
        // maxFrame as maxProgress.
        iOboeAudioPlayerCallback?.onUpdateProgress(currentFrame, maxFrame)
    }

    /**
     * 设置进度回调
     */
    fun setCallback(iOboeAudioPlayerCallback: IOboeAudioPlayerCallback) {
        // Overwrites any earlier callback, so only one listener is held at a time.
        this.iOboeAudioPlayerCallback = iOboeAudioPlayerCallback
    }

    interface IOboeAudioPlayerCallback {
        fun onUpdateProgress(currentProgress: Long, maxProgress: Long)
    }
}
