// Stand-in for the app's native library oboe (OboeAudioPlayer): no sound. It keeps the tracks
// (length read from WAV or MP3 files), counts play time on the main looper's clock and reports progress.
package stubs.shadows;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elterio.enyamusic.oboe.OboeAudioPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.LinkedHashMap;
import java.util.Map;

@Implements(OboeAudioPlayer.class)
public class ShadowOboeAudioPlayer {
    @RealObject private OboeAudioPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Integer> frames = new LinkedHashMap<>();
    private long nextId = 1, playStart = -1, playedFrames, maxFrames;
    private double tempo = 1.0;

    private final Runnable progress = new Runnable() {
        @Override public void run() {
            long current = currentFrame();
            player.onUpdateProgress(current, maxFrames);
            if (current < maxFrames) {
                handler.postDelayed(this, 100);
            } else {
                playedFrames = maxFrames;
                playStart = -1;
            }
        }
    };

    private long currentFrame() {
        if (playStart < 0) return playedFrames;
        // Uses SystemClock.uptimeMillis, which Robolectric moves with its looper clock. At tempo
        // 1.0, 500 ms gives 500 × 44100 / 1000 = 22050 frames, capped at maxFrames.
        long f = (long) ((SystemClock.uptimeMillis() - playStart) * tempo * Wav.RATE / 1000);
        return Math.min(maxFrames, f);
    }

    @Implementation protected void init() {}

    @Implementation
    protected long addTrack(String newTrackPath) {
        short[] s = Wav.read(newTrackPath);
        frames.put(nextId, s != null ? s.length : 0);
        return nextId++;
    }

    @Implementation protected void deleteTrack(long trackId) { frames.remove(trackId); }

    @Implementation protected void clearAllTrack() { frames.clear(); }

    @Implementation protected long getTotalPlayTime() { return maxFrames * 1000 / Wav.RATE; }

    @Implementation protected long getCurrentPlayTime() { return currentFrame() * 1000 / Wav.RATE; }

    @Implementation
    protected void playTrack(long trackId) {
        Integer n = frames.get(trackId);
        if (n == null) return;
        maxFrames = n;
        playedFrames = 0;
        playStart = SystemClock.uptimeMillis();
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    @Implementation
    protected void stopTrack(long trackId) {
        playedFrames = currentFrame();
        playStart = -1;
        handler.removeCallbacks(progress);
    }

    @Implementation protected void setTempo(double tempo) { this.tempo = tempo; }

    @Implementation
    protected void clean() {
        handler.removeCallbacks(progress);
        frames.clear();
        playStart = -1;
    }

    // Sound-only controls.
    @Implementation protected void setVolume(long trackId, float volume) {}
    @Implementation protected void muteTrack(long trackId, boolean isMute) {}
    @Implementation protected void setPitchSemiTones(int pitch) {}
    @Implementation protected void soundTouchEnable(boolean isEnable) {}
}
