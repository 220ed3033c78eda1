// Stand-in for the app's HTTP API server: each user's collection folders of scores. Scores are known by the
// catalog a test fills through POST /stub/scores {id, name, status ("0" = off the shelf), any filter field}.
// Also each user's liked scores (the heart), listed with the score filter.
package stubs.server;

import com.google.gson.JsonParser;
import stubs.server.StubServer.ApiError;

import java.util.*;

public final class CollectEndpoints {
    private final Map<String, Map<String, Object>> scores = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> folders = new HashMap<>(); // user -> folders
    private final Map<String, List<String>> items = new HashMap<>(); // folder id -> score ids, in order
    private final Map<String, Set<String>> likes = new HashMap<>(); // user -> liked score ids, in order
    /** Every delete request's ids, latest last (what the server was asked to remove). */
    public final List<List<String>> deleted = new ArrayList<>();
    private int nextId = 1;

    CollectEndpoints(StubServer s) {
        s.route("/stub/scores", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.need("id"));
            m.put("name", r.need("name"));
            m.put("status", r.get("status") == null ? "1" : r.get("status"));
            r.fields.forEach(m::putIfAbsent);
            scores.put(r.need("id"), m);
            return true;
        });
        s.route("/api/content/favorites/list", r -> own(s.userId(r)));
        s.route("/api/content/favorites/save", r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", String.valueOf(nextId++));
            f.put("name", r.need("name"));
            f.put("count", 0);
            own(s.userId(r)).add(f);
            items.put((String) f.get("id"), new ArrayList<>());
            return f;
        });
        s.route("/api/content/favorites/update", r -> {
            Map<String, Object> f = folder(s.userId(r), r.need("id"));
            f.put("name", r.need("name"));
            return f;
        });
        s.route("/api/content/user/favorite/updateStatus", r -> {
            if ("7".equals(r.get("infoType"))) throw new StubServer.NotMine();
            String user = s.userId(r), score = r.need("infoId");
            if ("4".equals(r.get("infoType"))) {
                s.courses.favourite(user, score, "2".equals(r.get("updateStatus")));
            } else if ("2".equals(r.get("updateStatus"))) {
                List<String> list = items.get((String) folder(user, r.need("favoriteId")).get("id"));
                if (!list.contains(score)) list.add(score);
            } else {
                own(user).forEach(f -> items.get((String) f.get("id")).remove(score));
            }
            return true;
        });
        s.route("/api/tablature/contentFavorite/pageList", r -> {
            String folderId = (String) folder(s.userId(r), r.need("favoriteId")).get("id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : items.get(folderId)) {
                Map<String, Object> row = new LinkedHashMap<>(scores.getOrDefault(id, Map.of("name", id, "status", "1")));
                row.put("id", folderId + "-" + id);
                row.put("infoId", id);
                rows.add(row);
            }
            return StubServer.page(rows, num(r.get("page"), 1), num(r.get("size"), 20));
        });
        // the heart: a second tap takes the like back
        s.route("/api/tablature/contentFavorite/save", r -> {
            Set<String> mine = likes.computeIfAbsent(s.userId(r), u -> new LinkedHashSet<>());
            String id = r.need("tablatureId");
            if (!mine.remove(id)) mine.add(id);
            return true;
        });
        // a filter value left empty matches every score; a score without that field matches every value
        s.route("/api/tablature/favorites/detailPage", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : likes.getOrDefault(s.userId(r), Set.of())) {
                Map<String, Object> row = scores.getOrDefault(id, Map.of("id", id, "name", id));
                boolean match = true;
                for (String key : List.of("instrument", "musicType", "chargeType", "difficultyLevel", "audioTrackFlag")) {
                    String want = r.get(key);
                    if (want != null && !want.isEmpty() && row.containsKey(key) && !want.equals(row.get(key))) match = false;
                }
                if (match) rows.add(row);
            }
            return StubServer.page(rows, num(r.get("page"), 1), 20);
        });
        // flag 2: the ids are folders; otherwise scores, taken out of every folder of the user
        s.route("/api/content/favorites/delete", r -> {
            String user = s.userId(r);
            List<String> ids = new ArrayList<>();
            JsonParser.parseString(r.need("ids")).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            deleted.add(ids);
            if ("2".equals(r.get("flag"))) own(user).removeIf(f -> ids.contains(f.get("id")));
            else own(user).forEach(f -> items.get((String) f.get("id")).removeAll(ids));
            return true;
        });
    }

    private List<Map<String, Object>> own(String user) {
        List<Map<String, Object>> list = folders.computeIfAbsent(user, u -> new ArrayList<>());
        list.forEach(f -> f.put("count", items.get((String) f.get("id")).size()));
        return list;
    }

    private Map<String, Object> folder(String user, String id) {
        return own(user).stream().filter(f -> id.equals(f.get("id"))).findFirst()
                .orElseThrow(() -> new ApiError(StubServer.NOT_FOUND, "收藏歌单不存在"));
    }

    private static int num(String v, int dflt) {
        try { return v == null ? dflt : Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }
}
