package lib.chord.audio.config;

import com.elterio.enyamusic.chord.enums.ChordDetectionAlgorithm;
import com.elterio.enyamusic.chord.enums.WindowFunctionEnum;

/**
 * Settings of the chord detection: capture format, analysis frame, spectrum band and acceptance
 * threshold.
 */
public class AudioConfig {
    public static int sampleRate = 44100;
    /** Samples per analysis frame (a power of two for the FFT). */
    public static int bufferSize = 8192;
    /** Band of the spectrum kept for the chromagram, in Hz (guitar and ukulele range). */
    public static double lowCutoff = 70.0;
    public static double highCutoff = 2000.0;

    private static final DetectionSettings detectionSettings = new DetectionSettings();

    public static DetectionSettings getDetectionSettings() {
        return detectionSettings;
    }

    /** Lowest detection probability (percent) for a chord to be accepted. */
    public static float getProbabilityThreshold() {
        return 60f;
    }

    public static WindowFunctionEnum getWindowFunction() {
        return WindowFunctionEnum.HAMMING_WINDOW;
    }

    public static class DetectionSettings {
        private ChordDetectionAlgorithm detectionMode = ChordDetectionAlgorithm.ADAM_STARK_ALGORITHM;

        public ChordDetectionAlgorithm getDetectionMode() {
            return detectionMode;
        }
    }
}
