// Stand-in for the app's HTTP API server: the music tools' catalog (metronome sounds and which need VIP; the common
// chords' guide pictures).
package stubs.server;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ToolEndpoints {
    /** Metronome sound name -> vipFlag (1 = VIP only), in the app's order. */
    private final Map<String, Integer> metronomeSounds = new LinkedHashMap<>();
    /** Common chords' guide records by type (1 ukulele, 2 guitar): {tonality, name, pictures}. */
    private final Map<String, List<Map<String, Object>>> chordGuides = new LinkedHashMap<>();

    ToolEndpoints(StubServer s) throws Exception {
        metronomeSounds.put("默认", 0);
        metronomeSounds.put("人声", 1);
        metronomeSounds.put("抿嘴", 1);
        metronomeSounds.put("木鱼", 1);
        metronomeSounds.put("牛铃", 1);
        s.route("/api/tablature/metronome/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            metronomeSounds.forEach((name, vip) -> list.add(Map.of("name", name, "vipFlag", vip)));
            return list;
        });
        // Chord practice sets per instrument (frets: first entry the lowest string, -1 muted).
        s.route("/api/content/chordExercise/list", r -> Map.of(
                "guitarList", List.of(Map.of("name", "入门和弦", "txtChordModeVOList", List.of(
                        chord("C", 1, -1, 3, 2, 0, 1, 0), chord("G", 1, 3, 2, 0, 0, 0, 3), chord("Am", 1, -1, 0, 2, 2, 1, 0)))),
                "ukList", List.of(Map.of("name", "入门和弦", "txtChordModeVOList", List.of(
                        chord("C", 1, 0, 0, 0, 3), chord("Am", 1, 2, 0, 0, 0))))));
        // Guide pictures of the seven chords of each major key, a plain placeholder picture per instrument.
        for (String[] type : new String[][]{{"1", "ukulele", "80CBC4"}, {"2", "guitar", "B0BEC5"}}) {
            BufferedImage img = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(Integer.parseInt(type[2], 16)));
            g.fillRect(0, 0, 360, 200);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            String url = s.storeFile("chord_guide_" + type[1] + ".png", png.toByteArray());
            List<Map<String, Object>> records = new ArrayList<>();
            for (String key : new String[]{"C", "Db", "D", "Eb", "E", "F", "F#", "G", "Ab", "A", "Bb", "B"})
                for (String name : majorKeyChords(key)) records.add(Map.of("tonality", key, "name", name, "pictures", List.of(url)));
            chordGuides.put(type[0], records);
        }
        s.route("/api/content/chord/list", r -> {
            List<Map<String, Object>> all = chordGuides.getOrDefault(r.need("type"), List.of());
            return StubServer.page(all, 1, Math.max(1, all.size()));
        });
    }

    /** The seven chords of a major key, spelled on the letters of its scale: C -> C Dm Em F G Am Bdim. */
    static List<String> majorKeyChords(String key) {
        String letters = "CDEFGAB", quality[] = {"", "m", "m", "", "", "m", "dim"};
        int[] scale = {0, 2, 4, 5, 7, 9, 11};
        int l = letters.indexOf(key.charAt(0));
        int root = scale[l] + (key.endsWith("#") ? 1 : key.endsWith("b") ? -1 : 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int at = (l + i) % 7, acc = Math.floorMod(root + scale[i] - scale[at] + 6, 12) - 6;
            names.add(letters.charAt(at) + (acc > 0 ? "#".repeat(acc) : "b".repeat(-acc)) + quality[i]);
        }
        return names;
    }

    private static Map<String, Object> chord(String name, int baseFret, int... frets) {
        return Map.of("name", name, "baseFret", baseFret, "frets", frets);
    }
}
