// Stand-in for the app's HTTP API server: the music tools' catalog (metronome sounds and which need VIP).
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ToolEndpoints {
    /** Metronome sound name -> vipFlag (1 = VIP only), in the app's order. */
    private final Map<String, Integer> metronomeSounds = new LinkedHashMap<>();

    ToolEndpoints(StubServer s) {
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
    }

    private static Map<String, Object> chord(String name, int baseFret, int... frets) {
        return Map.of("name", name, "baseFret", baseFret, "frets", frets);
    }
}
