// Stand-in for the FFmpeg library behind FFmpegManager: runs the command lines FFmpegManager builds
// for WAV input (repeat with -stream_loop, mix with volume=/amix, to mono), writing WAV or, for an
// .mp3 output, MP3 through jump3r (a Java LAME). Other outputs (video) are copied unchanged.
package stubs.shadows;

import app.util.FFmpegManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(FFmpegManager.class)
public class ShadowFFmpegManager {
    private static final Pattern VOLUME = Pattern.compile("volume=([0-9.]+)");

    @Implementation
    protected int runCommand(String[] command) {
        List<String> inputs = new ArrayList<>();
        List<Integer> loops = new ArrayList<>();
        String format = null, filter = null;
        int loop = 0;
        for (int i = 1; i < command.length - 1; i++) {
            switch (command[i]) {
                // A count of -1, which FFmpeg takes as looping forever, here yields loops.get(i) +
                // 1 = 0 repeats and so an empty track.
                case "-stream_loop": loop = Integer.parseInt(command[++i]); break;
                case "-i": inputs.add(command[++i]); loops.add(loop); loop = 0; break;
                case "-f": format = command[++i]; break;
                case "-filter_complex": filter = command[++i]; break;
                default:
            }
        }
        String output = command[command.length - 1];
        boolean mp3 = output.endsWith(".mp3");
        if (!mp3 && !"wav".equals(format) && !output.endsWith(".wav")) return copy(inputs.get(0), output);

        List<Float> volumes = new ArrayList<>();
        // Only volume= gains are read from the graph. The n-th gain found goes to the n-th input,
        // whatever label binds it. Other filters, such as atempo or pan, change nothing here,
        // unlike FFmpeg.
        if (filter != null) for (Matcher m = VOLUME.matcher(filter); m.find(); ) volumes.add(Float.parseFloat(m.group(1)));
        List<short[]> tracks = new ArrayList<>();
        for (int i = 0; i < inputs.size(); i++) {
            short[] s = Wav.read(inputs.get(i));
            if (s == null) return 1;
            short[] t = new short[s.length * (loops.get(i) + 1)];
            float v = i < volumes.size() ? volumes.get(i) : 1f;
            for (int k = 0; k < t.length; k++) {
                t[k] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s[k % s.length] * v));
            }
            tracks.add(t);
        }
        short[] mixed = Wav.mix(tracks);
        if (!mp3) return Wav.write(output, mixed) ? 0 : 1;
        try {
            File wav = File.createTempFile("ffmpeg", ".wav");
            try {
                if (!Wav.write(wav.getPath(), mixed)) return 1;
                return new de.sciss.jump3r.Main().run(new String[]{"--silent", wav.getPath(), output});
            } finally {
                wav.delete();
            }
        } catch (IOException e) {
            return 1;
        }
    }

    private static int copy(String input, String output) {
        try {
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }

    /** Commands run to the end here, one at a time; there is none to stop. */
    @Implementation protected void exit() {}
}
