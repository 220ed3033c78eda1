/*
 * Feeds Robolectric's AudioRecord shadow a synthetic sine and checks that SimpleTunerManager
 * reports its frequency, note name, note number and cents. The checks use the first three notes
 * the listener receives.
 */
package app.tuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The tuner as the app runs it: SimpleTunerManager on a microphone that hears a steady tone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TunerPitchTest {

    /** 16-bit little-endian mono sine at the tuner's sample rate. */
    private static void hear(double hz) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // n counts samples across reads, so the sine continues without a phase jump. An
                // odd trailing byte is left untouched, yet size is still returned.
                for (int i = 0; i + 1 < size; i += 2, n++) {
                    // Amplitude 1000 keeps samples well inside 16-bit range. 44100 must match the
                    // tuner's rate, or the heard pitch scales with the mismatch.
                    short s = (short) (1000 * Math.sin(2 * Math.PI * hz * n / 44100));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void detunedAIsReportedAsA2WithItsCents() throws Exception {
        hear(112.0); // 1200 * log2(112 / 110) = +31 cents above A2
        List<SimpleNote> notes = new CopyOnWriteArrayList<>();
        // Each note is added before the countdown, so once three are counted subList(0, 3) exists.
        // The copy-on-write list allows adds from the listener's thread while the test reads it.
        CountDownLatch heard = new CountDownLatch(3);
        SimpleTunerManager manager = new SimpleTunerManager(note -> {
            notes.add(note);
            heard.countDown();
        });

        manager.start();
        assertTrue(manager.started());
        assertTrue(heard.await(20, TimeUnit.SECONDS));
        manager.stop();

        for (SimpleNote note : notes.subList(0, 3)) {
            assertEquals(112.0, note.getFrequency(), 0.5);
            assertEquals("A", note.getName());
            assertEquals(45, note.getOctave()); // note number of A2
            assertEquals(31, note.getCent(), 1);
        }
    }
}
