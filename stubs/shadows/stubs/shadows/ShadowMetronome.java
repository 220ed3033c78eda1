// Stand-in for the app's native library oboe (Metronome): no sound; beats are timed on the main
// looper, so a test advances them with the looper's clock.
package stubs.shadows;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.elterio.enyamusic.oboe.Metronome;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Arrays;

@Implements(Metronome.class)
public class ShadowMetronome {
    /** Beat type codes, as in BeatType: 1 strong, 2 second strong, 3 weak, 4 silent. */
    private static final int STRONG = 1, WEAK = 3;
    /** Ticks per beat by rhythm code (RhythmType.value): quarter, 2 eighths, triplet, 4 sixteenths, x/8 quarter, 3 eighths. */
    private static final int[] TICKS_PER_BEAT = {1, 2, 3, 4, 1, 3};

    @RealObject private Metronome metronome;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] beats = new int[0];
    private int bpm = 60;
    private int beatCount = 4;
    private int count;
    private int position;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override public void run() {
            if (!running) return;
            int pos = position;
            position = (position + 1) % Math.max(1, beats.length);
            count++;
            handler.postDelayed(this, intervalMillis());
            metronome.onBeat(count, pos);
        }
    };

    /** One tick per entry of the beat pattern; a beat of the bar lasts 60000 / bpm ms. */
    private long intervalMillis() {
        int ticksPerBeat = Math.max(1, beats.length / Math.max(1, beatCount));
        return 60_000L / Math.max(1, bpm) / ticksPerBeat;
    }

    private void reset(int beatCount, int bpm, int rhythmType) {
        this.beatCount = beatCount;
        this.bpm = bpm;
        int ticks = rhythmType >= 0 && rhythmType < TICKS_PER_BEAT.length ? TICKS_PER_BEAT[rhythmType] : 1;
        beats = new int[beatCount * ticks];
        Arrays.fill(beats, WEAK);
        if (beats.length > 0) beats[0] = STRONG;
        position = 0;
    }

    @Implementation
    protected void init(AssetManager assetManager, String strongPath, String secondStrongPath, String weakPath,
                        int beatCount, int beatDuration, int bpm, int rhythmType) {
        reset(beatCount, bpm, rhythmType);
    }

    @Implementation
    protected void update(int beatCount, int beatDuration, int bpm, int rhythmType) {
        reset(beatCount, bpm, rhythmType);
    }

    @Implementation protected void updateBpm(int bpm) { this.bpm = bpm; }

    @Implementation protected void updateVolume(float volume) {}

    @Implementation
    protected void updateBeat(int position, int beatType) {
        if (position >= beats.length) beats = Arrays.copyOf(beats, position + 1);
        beats[position] = beatType;
    }

    @Implementation protected int[] getBeats() { return beats.clone(); }

    /** Returns at once (the engine's start blocks its thread); the first beat sounds now. */
    @Implementation
    protected void start() {
        if (running) return;
        running = true;
        count = 0;
        position = 0;
        handler.post(tick);
    }

    @Implementation
    protected void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Implementation protected void clean() { stop(); }

    @Implementation
    protected void addHummerVoice(AssetManager assetManager, String onePath, String twoPath, String threePath,
                                  String fourPath, String fivePath, String sixPath, String daPath) {}

    @Implementation
    protected void addOtherVoice(AssetManager assetManager, int type, String strongPath, String weakPath) {}

    @Implementation protected void setMetronomeType(int type) {}
}
