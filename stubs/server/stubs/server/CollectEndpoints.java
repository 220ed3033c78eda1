// Stand-in for the app's HTTP API server: each user's collection folders of scores (create, rename, delete, move
// scores between folders, reorder). Scores are known by the catalog a test fills through POST /stub/scores {id,
// name, status ("0" = off the shelf), any filter field}, albums by POST /stub/albums {id, title, intro, status}.
// Also each user's liked scores (the heart), listed with the score filter, favourite albums (infoType 3), and
// what the shop and the score page record for the logged-in user: bought scores (POST /stub/scores/bought {id,
// payAmountStr}), bought albums (POST /stub/albums/bought {id}) and scores played (POST /stub/scores/watched {id}).
package stubs.server;

import com.google.gson.JsonParser;
import stubs.server.StubServer.ApiError;

import java.util.*;

public final class CollectEndpoints {
    private final Map<String, Map<String, Object>> scores = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> folders = new HashMap<>(); // user -> folders
    private final Map<String, List<String>> items = new HashMap<>(); // folder id -> score ids, in order
    private final Map<String, Set<String>> likes = new HashMap<>(); // user -> liked score ids, in order
    private final Map<String, Map<String, Object>> albums = new HashMap<>();
    private final Map<String, List<String>> albumFavourites = new HashMap<>(); // user -> album ids, latest first
    private final Map<String, List<String>> boughtAlbums = new HashMap<>(); // user -> album ids, latest first
    private final Map<String, List<Map<String, Object>>> boughtScores = new HashMap<>(); // user -> scores, latest first
    private final Map<String, List<String>> played = new HashMap<>(); // user -> score ids, latest first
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
        s.route("/stub/albums", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "title"}) m.put(k, r.need(k));
            m.put("intro", Objects.toString(r.get("intro"), ""));
            m.put("coverUrl", "");
            m.put("status", r.get("status") == null ? "1" : r.get("status"));
            albums.put(r.need("id"), m);
            return true;
        });
        s.route("/stub/albums/bought", r -> {
            List<String> mine = boughtAlbums.computeIfAbsent(s.userId(r), u -> new ArrayList<>());
            mine.remove(album(r.need("id")).get("id"));
            mine.add(0, r.need("id"));
            return true;
        });
        s.route("/stub/scores/bought", r -> {
            Map<String, Object> row = new LinkedHashMap<>(score(r.need("id")));
            row.put("payAmountStr", r.get("payAmountStr"));
            boughtScores.computeIfAbsent(s.userId(r), u -> new ArrayList<>()).add(0, row);
            return true;
        });
        s.route("/stub/scores/watched", r -> {
            List<String> mine = played.computeIfAbsent(s.userId(r), u -> new ArrayList<>());
            mine.remove(score(r.need("id")).get("id"));
            mine.add(0, r.need("id"));
            return true;
        });
        s.route("/api/order/payList", r -> StubServer.page(boughtScores.getOrDefault(s.userId(r), List.of()), num(r.get("page"), 1), 20));
        // without a type: the albums bought (with type 2 the courses, CourseEndpoints)
        s.route("/api/order/list/v2", r -> {
            if (r.get("type") != null) throw new StubServer.NotMine();
            return StubServer.page(albumRows(boughtAlbums.getOrDefault(s.userId(r), List.of())), num(r.get("page"), 1), 20);
        });
        // type 3: favourite albums
        s.route("/api/content/user/favorite/collectList/v2", r -> {
            if (!"3".equals(r.get("type"))) throw new StubServer.NotMine();
            return StubServer.page(albumRows(albumFavourites.getOrDefault(s.userId(r), List.of())), num(r.get("page"), 1), 20);
        });
        // play history, latest first, with the user's heart; an instrument left empty matches every score
        s.route("/api/content/tablatureBrowse/list/v2", r -> {
            String user = s.userId(r), instrument = r.get("instrument");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : played.getOrDefault(user, List.of())) {
                Map<String, Object> row = new LinkedHashMap<>(scores.get(id));
                if (instrument != null && !instrument.isEmpty() && row.containsKey("instrument") && !instrument.equals(row.get("instrument"))) continue;
                row.put("favoriteFlag", likes.getOrDefault(user, Set.of()).contains(id) ? 1 : 0);
                rows.add(row);
            }
            Map<String, Object> p = StubServer.page(rows, num(r.get("page"), 1), 20);
            return Map.of("total", p.get("total"), "records", p.get("records"));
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
            } else if ("3".equals(r.get("infoType"))) {
                List<String> mine = albumFavourites.computeIfAbsent(user, u -> new ArrayList<>());
                mine.remove(album(score).get("id"));
                if ("2".equals(r.get("updateStatus"))) mine.add(0, score);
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
        // the scores (infoIds) leave every folder of the user for the folder "id"
        s.route("/api/content/favorites/move", r -> {
            String user = s.userId(r);
            List<String> target = items.get((String) folder(user, r.need("id")).get("id"));
            List<String> ids = new ArrayList<>();
            JsonParser.parseString(r.need("ids")).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            own(user).forEach(f -> items.get((String) f.get("id")).removeAll(ids));
            for (String id : ids) if (!target.contains(id)) target.add(id);
            return true;
        });
        // a folder's new order: each score (infoId) at its 1-based index
        s.route("/api/content/favorites/batchUpdateTop", r -> {
            List<String> list = items.get((String) folder(s.userId(r), r.need("id")).get("id"));
            Map<String, Integer> index = new HashMap<>();
            JsonParser.parseString(r.need("list")).getAsJsonArray().forEach(e ->
                    index.put(e.getAsJsonObject().get("infoId").getAsString(), e.getAsJsonObject().get("index").getAsInt()));
            list.sort(Comparator.comparingInt(id -> index.getOrDefault(id, Integer.MAX_VALUE)));
            return true;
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

    private Map<String, Object> score(String id) {
        Map<String, Object> m = scores.get(id);
        if (m == null) throw new ApiError(StubServer.NOT_FOUND, "曲谱不存在");
        return m;
    }

    private Map<String, Object> album(String id) {
        Map<String, Object> m = albums.get(id);
        if (m == null) throw new ApiError(StubServer.NOT_FOUND, "谱集不存在");
        return m;
    }

    private List<Map<String, Object>> albumRows(List<String> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> row = new LinkedHashMap<>(album(id));
            row.put("infoId", id);
            rows.add(row);
        }
        return rows;
    }

    private static int num(String v, int dflt) {
        try { return v == null ? dflt : Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }
}
