// Stand-in for the app's native library oboe (Recorder): there is no microphone, so it records
// silence, one 100 ms buffer at a time on the main looper, between start and stop.
package stubs.shadows;

import android.os.Handler;
import android.os.Looper;

import com.elterio.enyamusic.oboe.Recorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Recorder.class)
public class ShadowRecorder {
    @RealObject private Recorder recorder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int sampleRate = Wav.RATE;
    private boolean recording;

    private final Runnable buffer = new Runnable() {
        @Override public void run() {
            if (!recording) return;
            recorder.onRecordStatus(Recorder.RecordStatus.RECORDING.getStatus(), new byte[sampleRate / 10 * 2]);
            handler.postDelayed(this, 100);
        }
    };

    @Implementation protected void initRecord(int sampleRate) { this.sampleRate = sampleRate; }

    @Implementation
    protected void start() {
        if (recording) return;
        recording = true;
        recorder.onRecordStatus(Recorder.RecordStatus.RECORD_START.getStatus(), null);
        handler.postDelayed(buffer, 100);
    }

    @Implementation
    protected void stopRecording() {
        if (!recording) return;
        recording = false;
        handler.removeCallbacks(buffer);
        recorder.onRecordStatus(Recorder.RecordStatus.RECORD_STOP.getStatus(), null);
    }

    @Implementation protected void clean() { stopRecording(); }
}
