// Stand-in for the app's native library sox (SoxUtils, behind EnyaSoxEffectTool): of the effect
// chain only "vol" (type 5, linear gain) is applied; echo, reverb, chorus and EQ pass the sound
// through. Files are copied as they are.
package stubs.shadows;

import com.elterio.enyamusic.sox.SoxUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Implements(SoxUtils.class)
public class ShadowSoxUtils {
    private static final float TYPE_VOL = 5f;
    private final Map<Integer, Float> gains = new HashMap<>();

    @Implementation
    protected void setEnyaAudioEffectById(int id, int bufferSize, double sampleRate, int channels, ArrayList<float[]> params) {
        float gain = 1f;
        for (float[] p : params) if (p[0] == TYPE_VOL) gain *= p[1];
        gains.put(id, gain);
    }

    @Implementation
    protected short[] doEnyaEffectProcessById(int id, short[] samples, int size) {
        if (samples == null) return null;
        Float gain = gains.get(id);
        short[] out = new short[size];
        for (int i = 0; i < size; i++) {
            float v = samples[i] * (gain == null ? 1f : gain);
            out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
        }
        return out;
    }

    @Implementation protected void destroyEffectById(int id) { gains.remove(id); }

    @Implementation
    protected boolean generateEnyaAudioEffectFile(String inputPath, String outputPath, ArrayList<float[]> params) {
        try {
            Files.copy(new File(inputPath).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
