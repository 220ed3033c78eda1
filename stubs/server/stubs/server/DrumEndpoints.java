// Stand-in for the app's HTTP API server: the drum machine's catalog (styles, presets, kits, patterns, fills) and
// its files (DrumFiles, served under /files/drum/), each user's favourite patterns (infoType 7) and names given
// to them, the fills each user chose (customFlag 1), and each user's saved drums and what sharing one shows.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DrumEndpoints {
    private final List<Map<String, Object>> styles = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> presets = new HashMap<>(); // styleId -> presets
    private final List<Map<String, Object>> kits = new ArrayList<>();
    private final List<Map<String, Object>> resources = new ArrayList<>(); // styles with their patterns
    private final List<Map<String, Object>> flowers = new ArrayList<>(); // fills of 1..3 beats for the 4/4 styles
    private final Map<String, Map<String, Object>> midis = new LinkedHashMap<>(); // midiId -> pattern
    private final Map<String, Set<String>> favourites = new HashMap<>(); // userId -> midiIds, in order
    private final Map<String, List<Map<String, Object>>> userDrums = new HashMap<>(); // userId -> saved drums, newest first
    private final Map<String, Map<String, String>> nicknames = new HashMap<>(); // userId -> midiId -> name given
    private final Map<String, Set<String>> chosenFills = new HashMap<>(); // userId -> fill midiIds saved in 加花设置
    private final Map<String, byte[]> files = new HashMap<>(); // name under /files/drum/ -> content
    private final String fileUrl; // where the files are served
    private int nextDrumId = 1;

    DrumEndpoints(StubServer s) {
        fileUrl = s.baseUrl() + "files/drum/";
        style("1", "流行", 0, "4/4", 96);
        style("2", "摇滚", 0, "4/4", 120);
        style("3", "爵士", 1, "3/4", 140);
        for (int beats = 1; beats <= 3; beats++) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("midiId", "f" + beats);
            f.put("name", beats + "拍加花");
            f.put("midiUrl", fileUrl + "flower" + beats + ".mid");
            f.put("sf2Url", fileUrl + "style1.sf2");
            files.put("flower" + beats + ".mid", DrumFiles.fill(beats, 96));
            f.put("beat", "4/4");
            f.put("beatType", beats);
            f.put("styleIds", List.of("1", "2"));
            flowers.add(f);
        }
        kit("1", "标准鼓组", 0);
        kit("2", "爵士鼓组", 1);
        s.route("/files/drum/", r -> {
            byte[] f = files.get(r.path.substring("/files/drum/".length()));
            if (f == null) throw new StubServer.ApiError(StubServer.NOT_FOUND, "文件不存在");
            return new StubServer.Raw(f, "application/octet-stream");
        });
        s.route("/api/content/drumTwo/drumStyleList", r -> withRead(styles));
        s.route("/api/content/drumTwo/drumStyleConfigList", r -> presets.getOrDefault(r.need("styleId"), List.of()));
        s.route("/api/content/drumGroup/list", r -> withRead(kits));
        s.route("/api/content/drumTwo/allDrumResource", r -> withRead(resources));
        s.route("/api/content/drumTwo/allAddFlowerResource", r -> {
            Set<String> chosen = chosenFills.getOrDefault(StubServer.token(r).isEmpty() ? "" : s.userId(r), Set.of());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : flowers) {
                Map<String, Object> m = new LinkedHashMap<>(f);
                m.put("customFlag", chosen.contains(f.get("midiId")) ? 1 : 0);
                out.add(m);
            }
            return out;
        });
        s.route("/api/content/addFlower/saveAddFlower", r -> {
            Set<String> chosen = new LinkedHashSet<>();
            for (Object id : StubServer.GSON.fromJson(r.need("midiIdList"), List.class)) {
                if (flowers.stream().noneMatch(f -> f.get("midiId").equals(id))) throw new StubServer.ApiError(StubServer.NOT_FOUND, "加花不存在");
                chosen.add((String) id);
            }
            chosenFills.put(s.userId(r), chosen);
            return null;
        });
        s.route("/api/content/drumTwo/isFavorite", r -> fav(s.userId(r)).contains(r.need("id")));
        s.route("/api/content/user/favorite/updateStatus", r -> {
            if (!"7".equals(r.get("infoType"))) throw new StubServer.ApiError(StubServer.BAD, "不支持的收藏类型");
            String id = r.need("infoId");
            if (!midis.containsKey(id)) throw new StubServer.ApiError(StubServer.NOT_FOUND, "鼓点不存在");
            Set<String> f = fav(s.userId(r));
            if ("1".equals(r.need("updateStatus"))) f.add(id); else f.remove(id);
            return null;
        });
        s.route("/api/content/drumTwo/saveUserDrum", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", "u" + nextDrumId++);
            d.put("createTime", java.time.LocalDate.now().toString());
            d.put("shareMp3Url", null);
            fill(d, r);
            drums(s.userId(r)).add(0, d);
            return null;
        });
        s.route("/api/content/drumTwo/editUserDrum", r -> { fill(drum(s.userId(r), r.need("id")), r); return null; });
        s.route("/api/content/drumTwo/userDrumList", r -> StubServer.page(drums(s.userId(r)), Integer.parseInt(r.need("page")), 20));
        s.route("/api/content/drumTwo/delUserDrum", r -> drums(s.userId(r)).remove(drum(s.userId(r), r.need("id"))) ? 1 : 0);
        s.route("/api/content/drumTwo/checkUserDrumComplete", r -> { drum(s.userId(r), r.need("id")); return true; });
        s.route("/api/content/drumTwo/getUserDrumShareInfo", r -> {
            Map<String, Object> d = drum(s.userId(r), r.need("id"));
            d.put("shareMp3Url", r.need("shareMp3Url"));
            Map<?, ?> config = (Map<?, ?>) d.get("defaultConfig");
            String style = "";
            for (Map<String, Object> st : styles) if (st.get("styleId").equals(d.get("styleId"))) style = (String) st.get("styleName");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", config.get("name"));
            info.put("shareContent", style + "鼓机，BPM " + ((Number) config.get("bpm")).intValue());
            info.put("shareUrl", d.get("shareMp3Url"));
            info.put("mainImageUrl", "");
            return info;
        });
        s.route("/api/content/drum/style/update/name", r -> {
            String id = r.need("id"), name = r.get("nickname");
            if (!midis.containsKey(id)) throw new StubServer.ApiError(StubServer.NOT_FOUND, "鼓点不存在");
            if (name == null || name.isBlank()) throw new StubServer.ApiError(StubServer.BAD, "请输入名称");
            nicknames.computeIfAbsent(s.userId(r), k -> new HashMap<>()).put(id, name.trim());
            return null;
        });
        s.route("/api/content/user/favorite/collectList/v2", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, String> names = nicknames.getOrDefault(s.userId(r), Map.of());
            for (String id : fav(s.userId(r))) {
                Map<String, Object> m = new LinkedHashMap<>(midis.get(id));
                m.put("nickname", names.getOrDefault(id, ""));
                list.add(m);
            }
            return StubServer.page(withRead(list), Integer.parseInt(r.need("page")), 20);
        });
    }

    private List<Map<String, Object>> drums(String userId) { return userDrums.computeIfAbsent(userId, k -> new ArrayList<>()); }

    private Map<String, Object> drum(String userId, String id) {
        for (Map<String, Object> d : drums(userId)) if (id.equals(d.get("id"))) return d;
        throw new StubServer.ApiError(StubServer.NOT_FOUND, "鼓机不存在");
    }

    /** Style, kit (its sound font, else the style's) and arrangement of a saved drum, from the request. */
    private void fill(Map<String, Object> d, StubServer.Req r) {
        String styleId = r.need("styleId"), kitId = r.get("guZuId");
        d.put("styleId", styleId);
        d.put("guZuId", kitId == null ? "" : kitId);
        String sf2 = fileUrl + "style" + styleId + ".sf2";
        for (Map<String, Object> k : kits) if (k.get("id").equals(kitId)) sf2 = (String) k.get("sf2Url");
        d.put("styleSF2Url", sf2);
        d.put("defaultConfig", StubServer.GSON.fromJson(r.need("defaultConfig"), Map.class));
    }

    private Set<String> fav(String userId) { return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>()); }

    /** VIP items (vipType 1) are unlocked (isRead) only for a VIP; this server has no VIP users. */
    private static List<Map<String, Object>> withRead(List<Map<String, Object>> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> m = new LinkedHashMap<>(item);
            m.put("isRead", ((Integer) item.get("vipType")) == 0);
            out.add(m);
        }
        return out;
    }

    private void style(String id, String name, int vipType, String beat, int bpm) {
        List<Map<String, Object>> tracks = new ArrayList<>();
        for (String type : new String[]{"Intro", "Section", "Outro"}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("styleId", id);
            m.put("midiId", id + "-" + type);
            m.put("midiName", name + type);
            m.put("midiUrl", fileUrl + id + "-" + type + ".mid");
            files.put(id + "-" + type + ".mid", DrumFiles.pattern(type, Integer.parseInt(beat.substring(0, 1)), bpm));
            m.put("beat", beat);
            m.put("bpm", bpm);
            m.put("type", type);
            m.put("vipType", vipType);
            midis.put((String) m.get("midiId"), m);
            tracks.add(m);
        }
        // a preset spreads the patterns over the advanced drum's five tracks: label and repeat count each
        List<Map<String, Object>> config = new ArrayList<>();
        String[] labels = {"前奏", "主歌", "副歌", "间奏", "尾奏"};
        int[] uses = {0, 1, 1, 1, 2};
        int[] counts = {1, 2, 2, 1, 1};
        for (int t = 0; t < 5; t++) {
            Map<String, Object> m = new LinkedHashMap<>(tracks.get(uses[t]));
            m.put("classify", labels[t]);
            m.put("count", counts[t]);
            config.add(m);
        }
        List<Map<String, Object>> ps = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", id + "-p" + i);
            p.put("styleId", id);
            p.put("name", name + " " + i);
            p.put("bpm", bpm + (i - 1) * 10);
            p.put("beat", beat);
            p.put("configJson", config);
            ps.add(p);
        }
        presets.put(id, ps);
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("styleId", id);
        st.put("styleName", name);
        st.put("coverUrl", "");
        st.put("vipType", vipType);
        st.put("defaultConfig", ps.get(0));
        styles.add(st);
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("styleId", id);
        all.put("styleName", name);
        all.put("styleSF2Url", fileUrl + "style" + id + ".sf2");
        files.put("style" + id + ".sf2", DrumFiles.soundFont("style" + id));
        all.put("list", tracks);
        all.put("vipType", vipType);
        all.put("coverUrl", "");
        all.put("bpm", bpm);
        resources.add(all);
    }

    private void kit(String id, String name, int vipType) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("id", id);
        k.put("name", name);
        k.put("coverUrl", "");
        k.put("sf2Url", fileUrl + "kit" + id + ".sf2");
        files.put("kit" + id + ".sf2", DrumFiles.soundFont("kit" + id));
        k.put("vipType", vipType);
        kits.add(k);
    }
}
