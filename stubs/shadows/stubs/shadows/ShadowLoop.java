// Stand-in for the app's native library oboe (Loop): no sound and no microphone. It keeps the
// tracks (samples read from WAV files; a recording is silence as long as it lasted), reports status
// and track count back to Loop, writes the WAV files asked for, and ticks onBeat on the main looper
// while the metronome is on and the loop runs.
package stubs.shadows;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elterio.enyamusic.oboe.Loop;
import com.elterio.enyamusic.oboe.Recorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.LinkedHashMap;
import java.util.Map;

@Implements(Loop.class)
public class ShadowLoop {
    private static final int NONE = 0, RECORDING = 1, PLAYING = 2, PLAYING_ALL = 3;

    @RealObject private Loop loop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, short[]> tracks = new LinkedHashMap<>();
    private short[] drum;
    private long nextId = 1, lastTrackId;
    private int bpm = 120, beatCount = 4, beatDuration = 4, status = NONE, beat;
    private boolean metronomeOn;
    private long recordStart, latencyMillis;

    private final Runnable tick = new Runnable() {
        @Override public void run() {
            if (!metronomeOn || status == NONE) return;
            handler.postDelayed(this, 60_000L / Math.max(1, bpm));
            loop.onBeat(beat + 1, beat % Math.max(1, beatCount));
            beat++;
        }
    };

    private void setStatus(int s) {
        status = s;
        handler.removeCallbacks(tick);
        beat = 0;
        if (s != NONE) handler.post(tick);
        loop.onLoopStatusUpdate(s);
    }

    private long add(short[] samples) {
        lastTrackId = nextId++;
        tracks.put(lastTrackId, samples);
        loop.onTrackCountUpdate(tracks.size());
        return lastTrackId;
    }

    private static short[] load(String path) {
        short[] s = Wav.read(path);
        return s != null ? s : new short[0];
    }

    @Implementation
    protected void init(AssetManager assetManager, String strongPath, String secondStrongPath, String weakPath,
                        int beatCount, int beatDuration, int bpm) {
        this.beatCount = beatCount;
        this.beatDuration = beatDuration;
        this.bpm = bpm;
    }

    @Implementation protected long addTrack(String newTrackPath) { return add(load(newTrackPath)); }

    @Implementation protected long getLastTrackId() { return lastTrackId; }

    @Implementation
    protected void deleteTrack(long trackId) {
        if (tracks.remove(trackId) != null) loop.onTrackCountUpdate(tracks.size());
    }

    @Implementation
    protected void deleteAllTrack() {
        tracks.clear();
        loop.onTrackCountUpdate(0);
    }

    @Implementation protected boolean isHadTrack() { return !tracks.isEmpty(); }

    @Implementation
    protected long addDrum(String newTrackPath) {
        drum = load(newTrackPath);
        loop.onTrackCountUpdate(tracks.size());
        return nextId++;
    }

    @Implementation
    protected void deleteDrum() {
        drum = null;
        loop.onTrackCountUpdate(tracks.size());
    }

    @Implementation protected boolean isHadDrum() { return drum != null; }

    @Implementation protected void playTrack(long trackId) { setStatus(PLAYING); }

    @Implementation protected void playAllTrack() { setStatus(PLAYING_ALL); }

    @Implementation protected void stopTrack(long trackId) { setStatus(NONE); }

    @Implementation protected void stopAllTrack() { setStatus(NONE); }

    @Implementation
    protected void startRecord() {
        recordStart = SystemClock.uptimeMillis();
        setStatus(RECORDING);
        loop.updateRecorderStatus(Recorder.RecordStatus.RECORD_START.getStatus(), null);
    }

    /** The recording becomes the newest track: silence as long as the recording ran. */
    @Implementation
    protected void stopRecording() {
        if (status != RECORDING) return;
        long millis = Math.max(0, SystemClock.uptimeMillis() - recordStart - latencyMillis);
        add(new short[(int) (millis * Wav.RATE / 1000)]);
        setStatus(NONE);
        loop.updateRecorderStatus(Recorder.RecordStatus.RECORD_STOP.getStatus(), null);
    }

    @Implementation
    protected boolean saveWaveFile(long trackId, String fileName) {
        short[] t = tracks.get(trackId);
        return t != null && Wav.write(fileName, t);
    }

    /** The mix of all tracks and the drum. */
    @Implementation
    protected boolean exportWaveFile(String fileName) {
        if (tracks.isEmpty()) return false;
        java.util.List<short[]> all = new java.util.ArrayList<>(tracks.values());
        if (drum != null) all.add(drum);
        return Wav.write(fileName, Wav.mix(all));
    }

    @Implementation protected void updateBpm(int bpm) { this.bpm = bpm; }

    @Implementation
    protected void updateMetronome(int beatCount, int beatDuration, int bpm, int rhythmType) {
        this.beatCount = beatCount;
        this.beatDuration = beatDuration;
        this.bpm = bpm;
    }

    @Implementation
    protected void setMetronomeOn(boolean isOn) {
        metronomeOn = isOn;
        handler.removeCallbacks(tick);
        if (isOn && status != NONE) handler.post(tick);
    }

    @Implementation protected int getCurrentBpm() { return bpm; }

    @Implementation protected int getBeatCount() { return beatCount; }

    @Implementation protected int getBeatDuration() { return beatDuration; }

    @Implementation protected void setLatencyTime(long latencyMillis) { this.latencyMillis = latencyMillis; }

    @Implementation protected double getTimestampLatency() { return latencyMillis; }

    @Implementation
    protected void clean() {
        handler.removeCallbacks(tick);
        tracks.clear();
        drum = null;
        status = NONE;
    }

    // Mix and effect settings are only kept (per track, "volume"/"mute"/"effect"/"echo"/"reverb"/
    // "chorus"), since nothing sounds. The latency test needs a microphone.
    public final Map<String, Float> mix = new java.util.HashMap<>();
    private void keep(String name, long trackId, float value) { mix.put(name + ":" + trackId, value); }
    @Implementation protected void muteTrack(long trackId, boolean isMute) { keep("mute", trackId, isMute ? 1 : 0); }
    @Implementation protected void setVolume(long trackId, float volume) { keep("volume", trackId, volume); }
    @Implementation protected void setBufferSizeInFrames(int bufferSize) {}
    @Implementation protected void openEffect(long trackId, boolean isOpen) { keep("effect", trackId, isOpen ? 1 : 0); }
    @Implementation protected void setReverbEffect(long trackId, int progress) { keep("reverb", trackId, progress); }
    @Implementation protected void setChorusEffect(long trackId, int progress) { keep("chorus", trackId, progress); }
    @Implementation protected void setEchoEffect(long trackId, int progress) { keep("echo", trackId, progress); }
    @Implementation protected void startLatencyTest() {}
    @Implementation protected void restartStream() {}
}
