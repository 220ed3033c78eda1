/*
 * Plays one audio file in a seamless loop using two MediaPlayer instances loaded with the same
 * file and chained through setNextMediaPlayer. Callers run prepare first, then startPlay. The
 * primary is chained to the secondary once it is prepared. Whenever one player completes, its
 * handler reloads that player synchronously and sets it as the next player of the other, which is
 * now playing, so the two take turns. clear stops and releases both, and a later prepare creates
 * fresh players.
 */
package app.audio

import android.media.AudioManager
import android.media.MediaPlayer
import app.util2.Logger

/**
 * 音频无缝循环播放
 */
class LoopMediaPlayer(private var playCallback: PlayCallback? = null) {

    interface PlayCallback {
        fun onPrepare(filePath: String, duration: Int)
        fun onStartPlay(filePath: String)
        fun onStopPlay(filePath: String)
        fun onCompletePlay(filePath: String)
    }

    private var primaryPlayer: MediaPlayer? = null
    private var secondaryPlayer: MediaPlayer? = null
    private var filePath: String = ""
    /**
     * stopPlay runs first, so onStopPlay fires on clear even if nothing was playing.
     */
    fun clear() {
        stopPlay()
        primaryPlayer?.release()
        secondaryPlayer?.release()
        primaryPlayer = null
        secondaryPlayer = null
    }
    /**
     * 准备播放，每个音频都要准备两个播放器，一个播放一个预加载
     */
    fun prepare(filePath: String, isAsync: Boolean = false) {
        this.filePath = filePath
        // The players are created once and then reused; the reset calls below drop any earlier
        // data source before the new file is set.
        if (primaryPlayer == null) primaryPlayer = MediaPlayer()
        if (secondaryPlayer == null) secondaryPlayer = MediaPlayer()

        // 预加载和准备两个 MediaPlayer
        secondaryPlayer?.apply {
            reset()
            setDataSource(filePath)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            if (isAsync) prepareAsync() else prepare()
            setOnCompletionListener { player -> onSecondaryCompletion(filePath, player) }
        }
        primaryPlayer?.apply {
            reset()
            setDataSource(filePath)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            if (isAsync) prepareAsync() else prepare()
            // This listener is where the primary and secondary are first chained, and where the
            // callback receives the file's duration.
            setOnPreparedListener { player -> onPrimaryPrepared(this, filePath, player) }
            setOnCompletionListener { player -> onPrimaryCompletion(filePath, player) }
        }
    }


    fun setCallback(playCallback: PlayCallback?) {
        this.playCallback = playCallback
    }

    fun setVolume(volume: Float) {
        primaryPlayer?.setVolume(volume, volume)
        secondaryPlayer?.setVolume(volume, volume)
    }

    fun startPlay() {
        primaryPlayer?.apply {
            // Only the primary is started directly; the secondary plays only as the primary's next
            // player.
            start()
            playCallback?.onStartPlay(filePath)
        }
    }

    fun stopPlay() {
        if (primaryPlayer?.isPlaying == true) stopPlayer(primaryPlayer)
        if (secondaryPlayer?.isPlaying == true) stopPlayer(secondaryPlayer)
        // onStopPlay fires whether or not either player was actually playing.
        playCallback?.onStopPlay(filePath)
    }

    /**
     * When the secondary finishes, the primary has already taken over as its next player. The
     * secondary is therefore reloaded and queued behind the primary.
     */
    private fun onSecondaryCompletion(filePath: String, player: MediaPlayer) {
        playCallback?.onCompletePlay(filePath)
        secondaryPlayer?.apply {
            reset()
            setDataSource(filePath)
            prepare()
        }
        setNextPlayerSafe(primaryPlayer, secondaryPlayer)
    }

    private fun onPrimaryPrepared(primary: MediaPlayer, filePath: String, player: MediaPlayer) {
        setNextPlayerSafe(primary, secondaryPlayer)
        playCallback?.onPrepare(filePath, player.duration)
    }

    /**
     * This mirrors onSecondaryCompletion: the primary is reloaded and queued behind the
     * now-playing secondary.
     */
    private fun onPrimaryCompletion(filePath: String, player: MediaPlayer) {
        playCallback?.onCompletePlay(filePath)
        primaryPlayer?.apply {
            reset()
            setDataSource(filePath)
            prepare()
        }
        setNextPlayerSafe(secondaryPlayer, primaryPlayer)
    }

    /**
     * setNextMediaPlayer 前判空并捕捉异常
     */
    private fun setNextPlayerSafe(primary: MediaPlayer?, next: MediaPlayer?) {
        // Exceptions thrown by setNextMediaPlayer are logged here instead of reaching the
        // completion or prepared handlers.
        if (primary == null || next == null) return
        try {
            primary.setNextMediaPlayer(next)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun stopPlayer(player: MediaPlayer?) {
        player?.apply {
            if (isPlaying) {
                stop()
            }
        }
    }
}
