// Stand-in for the app's native library midi (MidiSequencer): no synthesis. It keeps the sound
// fonts and events, counts ticks while started, and exports a silent WAV as long as the MIDI file.
package stubs.shadows;

import android.os.SystemClock;

import com.elterio.enyamusic.midi.MidiSequencer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the first five values of each pushed event, and nothing here reads them back.
 * exportToWav ignores the sound font and writes silence. For example, a MIDI file of 8 beats at
 * 120 bpm gives 4 s, so 176400 zero samples at Wav.RATE.
 */
@Implements(MidiSequencer.class)
public class ShadowMidiSequencer {
    private final List<String> soundFonts = new ArrayList<>();
    private final List<long[]> events = new ArrayList<>();
    private double scale = 1.0;
    private long startedAt = -1, tickBase;

    @Implementation protected void init() {}

    @Implementation
    protected int loadSf2(String path) {
        if (!new File(path).isFile()) return -1;
        soundFonts.add(path);
        return soundFonts.size();
    }

    @Implementation
    protected void pushEvent(int type, int channel, short key, short vel, short control, int value, int pitch,
                             long duration, double scale, long ticks) {
        events.add(new long[]{type, channel, key, vel, ticks});
    }

    @Implementation protected void clearEvents() { events.clear(); }

    @Implementation
    protected void setScale(double scale) {
        tickBase = getCurrentTick();
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
        this.scale = scale;
    }

    /** Ticks run at one per millisecond times the scale while started. */
    @Implementation
    protected long getCurrentTick() {
        return startedAt < 0 ? tickBase : tickBase + (long) ((SystemClock.uptimeMillis() - startedAt) * scale);
    }

    @Implementation protected void start() { if (startedAt < 0) startedAt = SystemClock.uptimeMillis(); }

    @Implementation
    protected void stop() {
        tickBase = getCurrentTick();
        startedAt = -1;
    }

    @Implementation
    protected void clean() {
        stop();
        events.clear();
        soundFonts.clear();
        tickBase = 0;
    }

    @Implementation protected void selectSf2(int sfId, int channel, int bankNum, int presetNum) {}

    @Implementation protected void setGain(float gain) {}

    @Implementation
    protected void exportToWav(String soundfontPath, String midiPath, int bpm, String outputWavFilePath) {
        double seconds = midiBeats(midiPath) * 60.0 / Math.max(1, bpm);
        Wav.write(outputWavFilePath, new short[(int) (seconds * Wav.RATE)]);
    }

    /** Length of a standard MIDI file in beats: the largest track end tick over the division. */
    private static double midiBeats(String path) {
        try {
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath()));
            int division = b.getShort(12), p = 8 + b.getInt(4);
            long maxTick = 0;
            while (p + 8 <= b.limit()) {
                int end = p + 8 + b.getInt(p + 4);
                long tick = 0;
                int q = p + 8, status = 0;
                while (q < end) {
                    long delta = 0;
                    int c;
                    do { c = b.get(q++) & 0xff; delta = (delta << 7) | (c & 0x7f); } while ((c & 0x80) != 0);
                    tick += delta;
                    int s = b.get(q) & 0xff;
                    if (s >= 0x80) { status = s; q++; }
                    if (status == 0xff) { q++; int len = 0; do { c = b.get(q++) & 0xff; len = (len << 7) | (c & 0x7f); } while ((c & 0x80) != 0); q += len; }
                    else if (status == 0xf0 || status == 0xf7) { int len = 0; do { c = b.get(q++) & 0xff; len = (len << 7) | (c & 0x7f); } while ((c & 0x80) != 0); q += len; }
                    else q += (status & 0xf0) == 0xc0 || (status & 0xf0) == 0xd0 ? 1 : 2;
                }
                maxTick = Math.max(maxTick, tick);
                p = end;
            }
            return division > 0 ? (double) maxTick / division : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
