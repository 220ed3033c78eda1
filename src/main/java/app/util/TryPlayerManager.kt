/*
 * Plays one preview track at a time through a single shared MediaPlayer, from either a URL or an
 * asset file descriptor. Each play call saves the previous id, stops and resets the player, loads
 * the new source, prepares it asynchronously and posts TryListenEvent(0). When preparation
 * finishes, playback starts unless hasPause was set in the meantime, and completion clears musicId
 * and posts TryListenEvent(2). musicId, isPlaying and hasPause are shared flags that every path
 * reads and writes, and stopPlay has to run before a new source is set.
 */
package app.util

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import app.util2.EventBus
import app.util2.Logger
import com.elterio.enyamusic.common.event.TryListenEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TryPlayerManager : KoinComponent {

    /**
     * Id of the track now loaded; stopPlay, completion and every new play call clear it to an
     * empty string.
     */
    var musicId: String = ""
    /**
     * Id that was loaded before the latest play call, read before stopPlay clears musicId.
     */
    var preMusicId: String = ""

    companion object {

        private var INSTANCE: TryPlayerManager? = null

        @JvmStatic
        fun getInstance(): TryPlayerManager {
            if (INSTANCE == null) {
                synchronized(TryPlayerManager::class.java) {
                    // Checked again inside the lock so that threads passing the first check
                    // together create only one instance.
                    if (INSTANCE == null) {
                        INSTANCE = TryPlayerManager()
                    }
                }
            }
            return INSTANCE!!
        }
    }

    /**
     * One player is reused for every track, so each new source depends on the reset in stopPlay.
     */
    private val mMediaPlayer = MediaPlayer()

    /**
     * Set to true as soon as preparation is requested, before playback has actually started.
     */
    var isPlaying: Boolean = false
    /**
     * When true, the prepared callback skips start(); each play call clears it, and stopPlay sets
     * it.
     */
    var hasPause: Boolean = false

    /**
     * 通过播放链接开启播放
     */
    fun playByUrl(url: String, id: String) {
        try {
            Logger.logInfo("sam 触发播放  $url")
            preMusicId = musicId
            // MediaPlayer only accepts setDataSource in the idle state, which the reset in
            // stopPlay restores.
            stopPlay()
            musicId = id
            mMediaPlayer.setDataSource(url)
            mMediaPlayer.prepareAsync()
            isPlaying = true
            hasPause = false
            mMediaPlayer.setOnPreparedListener {
                onUrlPrepared(it)
            }
            get<EventBus>().post(TryListenEvent(0))
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun onUrlPrepared(player: MediaPlayer) {
        try {
            mMediaPlayer.setOnCompletionListener {
                onUrlCompleted(it)
            }
            // Start is skipped if pause() set hasPause while the source was still preparing.
            if (!hasPause) {
                mMediaPlayer.start()
                isPlaying = true
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun onUrlCompleted(player: MediaPlayer) {
        musicId = ""
        isPlaying = false
        get<EventBus>().post(TryListenEvent(2))
    }

    /**
     * 通过文件开启播放
     */
    fun playByAfd(
        afd: AssetFileDescriptor,
        id: String
    ) {
        try {
            preMusicId = musicId
            stopPlay()
            musicId = id
            mMediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mMediaPlayer.prepareAsync()
            isPlaying = true
            hasPause = false
            mMediaPlayer.setOnPreparedListener {
                onAfdPrepared(it)
            }
            get<EventBus>().post(TryListenEvent(0))
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun pause() {
        try {
            // During preparation mMediaPlayer.isPlaying is false but isPlaying is already true, so
            // this branch still stops and resets the player.
            if (mMediaPlayer.isPlaying || isPlaying) {
                Logger.logInfo("sam 发送暂停播放操作 ")
                get<EventBus>().post(TryListenEvent(2))
                stopPlay()
            } else {
                // With nothing loaded or playing, only the flag is set, and a later prepared
                // callback checks it.
                hasPause = true
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun onAfdPrepared(player: MediaPlayer) {
        try {
            mMediaPlayer.setOnCompletionListener {
                onAfdCompleted(it)
            }
            if (!hasPause) {
                mMediaPlayer.start()
                isPlaying = true
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun onAfdCompleted(player: MediaPlayer) {
        musicId = ""
        isPlaying = false
        get<EventBus>().post(TryListenEvent(2))
    }

    fun stopPlay() {
        try {
            Logger.logInfo("sam 触发暂停播放")
            try {
                // stop() throws IllegalStateException in states such as idle; it is caught here so
                // that reset() still runs.
                mMediaPlayer.stop()
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            }
            mMediaPlayer.reset()
            isPlaying = false
            // Stays true until the next play call clears it.
            hasPause = true
            musicId = ""
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

}
