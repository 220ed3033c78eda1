// Stand-in for the app's HTTP API server: courses a user collected, bought and watched, and course coupons.
// Tests fill the catalog (POST /stub/courses {id, title, price, status}), coupons given to the logged-in user
// (POST /stub/coupons {id, name, priceExpression, courseIds "a,b", endTime "yyyy-MM-dd": valid until then, else for
// ever}), purchases (POST /stub/courses/bought {courseId, payAmountStr}, as the
// logged-in user) and watch history (POST /stub/courses/watched {courseId, date}).
package stubs.server;

import stubs.server.StubServer.ApiError;

import java.util.*;

public final class CourseEndpoints {
    private final Map<String, Map<String, Object>> courses = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> coupons = new LinkedHashMap<>();
    private final Map<String, List<String>> favourites = new HashMap<>(); // user -> course ids, latest first
    private final Map<String, List<Map<String, Object>>> bought = new HashMap<>(); // user -> orders
    private final Map<String, List<Map<String, Object>>> watched = new HashMap<>(); // user -> browse rows
    private int nextId = 1;

    CourseEndpoints(StubServer s) {
        s.route("/stub/courses/bought", r -> {
            buy(s.userId(r), r.need("courseId"), r.get("payAmountStr"));
            return true;
        });
        s.route("/stub/courses/watched", r -> {
            Map<String, Object> c = course(r.need("courseId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(nextId++));
            row.put("courseId", c.get("id"));
            row.put("title", c.get("title"));
            row.put("date", r.need("date"));
            watched.computeIfAbsent(s.userId(r), u -> new ArrayList<>()).add(0, row);
            return true;
        });
        s.route("/stub/courses", r -> {
            Map<String, Object> c = new LinkedHashMap<>();
            for (String k : new String[]{"id", "title", "price"}) c.put(k, r.need(k));
            c.put("status", r.get("status") == null ? "1" : r.get("status"));
            courses.put(r.need("id"), c);
            return true;
        });
        s.route("/stub/coupons", r -> {
            Map<String, Object> c = new LinkedHashMap<>();
            for (String k : new String[]{"id", "name", "priceExpression"}) c.put(k, r.need(k));
            c.put("userId", s.userId(r));
            c.put("assign", 0);
            c.put("timeType", r.get("endTime") == null ? 1 : 2);
            String today = java.time.LocalDate.now().toString(), end = r.get("endTime"); // given today, or on its end date if that is past
            c.put("beginTime", end != null && end.compareTo(today) < 0 ? end : today);
            c.put("endTime", r.get("endTime"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : String.valueOf(r.get("courseIds")).split(",")) if (courses.containsKey(id)) list.add(course(id));
            c.put("courseList", list);
            coupons.put(r.need("id"), c);
            return true;
        });
        s.route("/api/order/couponUser/detail", r -> {
            s.userId(r);
            Map<String, Object> c = coupons.get(r.need("id"));
            if (c == null) throw new ApiError(StubServer.NOT_FOUND, "优惠券不存在");
            return c;
        });
        // expireFlag 0: the user's coupons still valid, 1: those past their end date
        s.route("/api/order/couponUser/list", r -> {
            String user = s.userId(r), today = java.time.LocalDate.now().toString();
            boolean expired = "1".equals(r.get("expireFlag"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : coupons.values()) {
                boolean over = c.get("endTime") != null && ((String) c.get("endTime")).compareTo(today) < 0;
                if (user.equals(c.get("userId")) && over == expired) rows.add(c);
            }
            return StubServer.page(rows, num(r.get("page")), 20);
        });
        // the user's pages at the Youzan shop: coupons, orders, shop
        s.route("/api/order/couponUser/enter", r -> {
            String user = s.userId(r);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"couponList", "orderList", "shop"}) m.put(k + "Url", "https://shop.example/" + k + "?uid=" + user);
            return m;
        });
        // type 4: courses
        s.route("/api/content/user/favorite/collectList/v2", r -> {
            if (!"4".equals(r.get("type"))) throw new StubServer.NotMine();
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("4".equals(r.get("type")))
                for (String id : favourites.getOrDefault(s.userId(r), List.of())) {
                    Map<String, Object> row = new LinkedHashMap<>(course(id));
                    row.put("infoId", id);
                    rows.add(row);
                }
            return StubServer.page(rows, num(r.get("page")), 20);
        });
        s.route("/api/order/list/v2", r -> StubServer.page(bought.getOrDefault(s.userId(r), List.of()), num(r.get("page")), 20));
        s.route("/api/content/courseBrowse/list", r -> {
            Map<String, List<Map<String, Object>>> byDate = new LinkedHashMap<>();
            for (Map<String, Object> row : watched.getOrDefault(s.userId(r), List.of()))
                byDate.computeIfAbsent((String) row.get("date"), d -> new ArrayList<>()).add(row);
            List<Map<String, Object>> days = new ArrayList<>();
            byDate.forEach((d, list) -> days.add(Map.of("date", d, "list", list)));
            return Map.of("records", days);
        });
        s.route("/api/content/courseBrowse/delete", r -> {
            List<String> ids = new ArrayList<>();
            com.google.gson.JsonParser.parseString(r.need("ids")).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            return watched.getOrDefault(s.userId(r), new ArrayList<>()).removeIf(row -> ids.contains(row.get("id")));
        });
    }

    /** The user has the course as bought (also by a redeemed course code); returns its title. */
    String buy(String user, String courseId, String payAmountStr) {
        Map<String, Object> o = new LinkedHashMap<>(course(courseId));
        o.put("payAmountStr", payAmountStr);
        bought.computeIfAbsent(user, u -> new ArrayList<>()).add(0, o);
        return (String) o.get("title");
    }

    /** A course favourite change ("updateStatus" 2 = collect, 1 = uncollect), from CollectEndpoints. */
    void favourite(String user, String courseId, boolean on) {
        course(courseId);
        List<String> list = favourites.computeIfAbsent(user, u -> new ArrayList<>());
        list.remove(courseId);
        if (on) list.add(0, courseId);
    }

    private Map<String, Object> course(String id) {
        Map<String, Object> c = courses.get(id);
        if (c == null) throw new ApiError(StubServer.NOT_FOUND, "课程不存在");
        return c;
    }

    private static int num(String v) {
        try { return v == null ? 1 : Integer.parseInt(v); } catch (NumberFormatException e) { return 1; }
    }
}
