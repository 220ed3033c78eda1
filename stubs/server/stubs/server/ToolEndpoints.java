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
    }
}
