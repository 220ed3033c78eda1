// Stand-in for the app's HTTP API server: the drum files its catalog links to, made at start (no binary kept):
// a Standard MIDI File per pattern or fill (format 0, 480 ticks a beat, drums on channel 10) and a small
// SoundFont 2 kit (one preset on the drum bank, one instrument, one short decaying hit sample).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class DrumFiles {
    static final int TICKS = 480; // a beat
    static final int KICK = 36, SNARE = 38, HAT = 42, CRASH = 49, TOM_LOW = 45, TOM_MID = 47, TOM_HIGH = 50;

    private DrumFiles() {}

    /** One bar of a pattern: "Intro" (kick, hi-hat), "Section" (kick, snare, hi-hat) or "Outro" (crash, kick). */
    static byte[] pattern(String type, int beats, int bpm) {
        List<int[]> notes = new ArrayList<>(); // {tick, key}
        for (int b = 0; b < beats; b++) {
            int t = b * TICKS;
            if (!type.equals("Outro")) notes.add(new int[]{t, HAT});
            if (b == 0 || (type.equals("Intro") && b == beats - 1)) notes.add(new int[]{t, KICK});
            else if (type.equals("Section")) notes.add(new int[]{t, b % 2 == 1 ? SNARE : KICK});
            if (type.equals("Outro")) notes.add(new int[]{t, b == 0 ? CRASH : KICK});
        }
        return midi(notes, beats, beats, bpm);
    }

    /** A fill of [beats] beats in the 4/4 bar: toms in eighths, high to low. */
    static byte[] fill(int beats, int bpm) {
        List<int[]> notes = new ArrayList<>();
        int[] toms = {TOM_HIGH, TOM_MID, TOM_LOW};
        for (int i = 0; i < beats * 2; i++) notes.add(new int[]{i * TICKS / 2, toms[i * 3 / (beats * 2)]});
        return midi(notes, beats, 4, bpm);
    }

    /** Format 0: tempo, time signature, each note on for half its step, end of track at [beats]. */
    private static byte[] midi(List<int[]> notes, int beats, int beatsInBar, int bpm) {
        List<int[]> events = new ArrayList<>(); // {tick, status, key, velocity}
        for (int[] n : notes) {
            events.add(new int[]{n[0], 0x99, n[1], 100});
            events.add(new int[]{n[0] + TICKS / 4, 0x89, n[1], 0});
        }
        events.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
        ByteArrayOutputStream track = new ByteArrayOutputStream();
        int tempo = 60_000_000 / bpm;
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x51, 3, (byte) (tempo >> 16), (byte) (tempo >> 8), (byte) tempo});
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x58, 4, (byte) beatsInBar, 2, 24, 8});
        int last = 0;
        for (int[] e : events) {
            varLen(track, e[0] - last);
            last = e[0];
            track.writeBytes(new byte[]{(byte) e[1], (byte) e[2], (byte) e[3]});
        }
        varLen(track, beats * TICKS - last);
        track.writeBytes(new byte[]{(byte) 0xFF, 0x2F, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("MThd".getBytes(StandardCharsets.US_ASCII));
        be(out, 6, 4); be(out, 0, 2); be(out, 1, 2); be(out, TICKS, 2);
        out.writeBytes("MTrk".getBytes(StandardCharsets.US_ASCII));
        be(out, track.size(), 4);
        out.writeBytes(track.toByteArray());
        return out.toByteArray();
    }

    private static void varLen(ByteArrayOutputStream out, int v) {
        int buf = v & 0x7F;
        while ((v >>= 7) > 0) buf = (buf << 8) | 0x80 | (v & 0x7F);
        while (true) {
            out.write(buf & 0xFF);
            if ((buf & 0x80) == 0) break;
            buf >>= 8;
        }
    }

    private static void be(ByteArrayOutputStream out, int v, int n) {
        for (int i = n - 1; i >= 0; i--) out.write(v >> (8 * i));
    }

    /** SoundFont 2.01: preset 0 of bank 128 plays one instrument whose only zone (keys 35..81) is a 50 ms hit. */
    static byte[] soundFont(String name) {
        int rate = 22050, n = rate / 20;
        ByteArrayOutputStream smpl = new ByteArrayOutputStream();
        long seed = name.hashCode();
        for (int i = 0; i < n + 46; i++) { // the spec asks for 46 zero points after a sample
            seed = seed * 6364136223846793005L + 1442695040888963407L;
            double noise = ((seed >>> 33) / (double) (1L << 31)) - 0.5;
            int v = i < n ? (int) (20000 * Math.exp(-6.0 * i / n) * (0.6 * Math.sin(2 * Math.PI * 120 * i / rate) + 0.8 * noise)) : 0;
            le(smpl, v, 2);
        }
        ByteArrayOutputStream phdr = new ByteArrayOutputStream(), pbag = new ByteArrayOutputStream(), pgen = new ByteArrayOutputStream();
        ByteArrayOutputStream inst = new ByteArrayOutputStream(), ibag = new ByteArrayOutputStream(), igen = new ByteArrayOutputStream();
        ByteArrayOutputStream shdr = new ByteArrayOutputStream();
        for (String[] p : new String[][]{{name, "0"}, {"EOP", "1"}}) {
            text(phdr, p[0], 20); le(phdr, 0, 2); le(phdr, p[0].equals("EOP") ? 0 : 128, 2); le(phdr, Integer.parseInt(p[1]), 2);
            le(phdr, 0, 4); le(phdr, 0, 4); le(phdr, 0, 4);
        }
        le(pbag, 0, 2); le(pbag, 0, 2); le(pbag, 1, 2); le(pbag, 0, 2);
        le(pgen, 41, 2); le(pgen, 0, 2); le(pgen, 0, 4); // instrument 0, terminal
        text(inst, "Kit", 20); le(inst, 0, 2); text(inst, "EOI", 20); le(inst, 1, 2);
        le(ibag, 0, 2); le(ibag, 0, 2); le(ibag, 2, 2); le(ibag, 0, 2);
        le(igen, 43, 2); igen.write(35); igen.write(81); // key range
        le(igen, 53, 2); le(igen, 0, 2); le(igen, 0, 4); // sample 0, terminal
        text(shdr, "Hit", 20); le(shdr, 0, 4); le(shdr, n, 4); le(shdr, 0, 4); le(shdr, n - 1, 4); le(shdr, rate, 4);
        shdr.write(60); shdr.write(0); le(shdr, 0, 2); le(shdr, 1, 2);
        text(shdr, "EOS", 20); shdr.writeBytes(new byte[26]);
        byte[] mod = new byte[10]; // terminal modulator lists
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.writeBytes(chunk("ifil", new byte[]{2, 0, 1, 0}));
        info.writeBytes(chunk("isng", zText("EMU8000")));
        info.writeBytes(chunk("INAM", zText(name)));
        ByteArrayOutputStream pdta = new ByteArrayOutputStream();
        pdta.writeBytes(chunk("phdr", phdr.toByteArray()));
        pdta.writeBytes(chunk("pbag", pbag.toByteArray()));
        pdta.writeBytes(chunk("pmod", mod));
        pdta.writeBytes(chunk("pgen", pgen.toByteArray()));
        pdta.writeBytes(chunk("inst", inst.toByteArray()));
        pdta.writeBytes(chunk("ibag", ibag.toByteArray()));
        pdta.writeBytes(chunk("imod", mod));
        pdta.writeBytes(chunk("igen", igen.toByteArray()));
        pdta.writeBytes(chunk("shdr", shdr.toByteArray()));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes("sfbk".getBytes(StandardCharsets.US_ASCII));
        body.writeBytes(list("INFO", info.toByteArray()));
        body.writeBytes(list("sdta", chunk("smpl", smpl.toByteArray())));
        body.writeBytes(list("pdta", pdta.toByteArray()));
        return chunk("RIFF", body.toByteArray());
    }

    private static byte[] list(String type, byte[] content) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        b.writeBytes(content);
        return chunk("LIST", b.toByteArray());
    }

    private static byte[] chunk(String id, byte[] content) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes(id.getBytes(StandardCharsets.US_ASCII));
        le(b, content.length, 4);
        b.writeBytes(content);
        if (content.length % 2 == 1) b.write(0);
        return b.toByteArray();
    }

    /** Zero-terminated, padded to an even length. */
    private static byte[] zText(String s) {
        byte[] t = s.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[(t.length + 2) & ~1];
        System.arraycopy(t, 0, out, 0, t.length);
        return out;
    }

    private static void text(ByteArrayOutputStream out, String s, int n) {
        byte[] t = new byte[n];
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, t, 0, Math.min(b.length, n - 1));
        out.writeBytes(t);
    }

    private static void le(ByteArrayOutputStream out, int v, int n) {
        for (int i = 0; i < n; i++) out.write(v >> (8 * i));
    }
}
