// Part of the stand-ins for the app's native audio libraries: reads and writes 16-bit PCM WAV files.
package stubs.shadows;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

final class Wav {
    static final int RATE = 44100;

    private Wav() {}

    /** Samples of a mono or stereo 16-bit WAV (stereo is averaged) or of an MP3 (decoded by jump3r), or null. */
    static short[] read(String path) {
        if (path.endsWith(".mp3")) {
            try {
                File wav = File.createTempFile("mp3", ".wav");
                try {
                    // The MP3 is first decoded into a temporary WAV, then read by the WAV branch
                    // below; the temporary file is deleted either way.
                    return new de.sciss.jump3r.Main().run(new String[]{"--silent", "--decode", path, wav.getPath()}) == 0 ? read(wav.getPath()) : null;
                } finally {
                    wav.delete();
                }
            } catch (IOException e) {
                return null;
            }
        }
        try {
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
            if (b.remaining() < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) return null;
            int channels = 1;
            for (int p = 12; p + 8 <= b.limit(); ) {
                int id = b.getInt(p), size = b.getInt(p + 4);
                if (id == 0x20746d66) channels = b.getShort(p + 10);
                if (id == 0x61746164) {
                    // For example, a stereo data chunk of 400 bytes gives 400 / 2 / 2 = 100
                    // samples, each the mean of its left and right values.
                    int n = Math.min(size, b.limit() - p - 8) / 2 / channels;
                    short[] out = new short[n];
                    for (int i = 0; i < n; i++) {
                        int sum = 0;
                        for (int c = 0; c < channels; c++) sum += b.getShort(p + 8 + (i * channels + c) * 2);
                        out[i] = (short) (sum / channels);
                    }
                    return out;
                }
                // Chunks of odd size carry one pad byte, so the next chunk starts one byte later.
                p += 8 + size + (size & 1);
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return null;
    }

    /** Writes mono 16-bit samples at RATE. */
    static boolean write(String path, short[] samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46464952).putInt(36 + samples.length * 2).putInt(0x45564157)
                .putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .putInt(0x61746164).putInt(samples.length * 2);
        for (short s : samples) b.putShort(s);
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(0);
            out.write(b.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Sum of the tracks, clipped to 16 bits; as long as the longest. */
    static short[] mix(Iterable<short[]> tracks) {
        int n = 0;
        for (short[] t : tracks) n = Math.max(n, t.length);
        int[] sum = new int[n];
        for (short[] t : tracks) for (int i = 0; i < t.length; i++) sum[i] += t[i];
        short[] out = new short[n];
        for (int i = 0; i < n; i++) out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum[i]));
        return out;
    }
}
