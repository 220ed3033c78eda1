// Stand-in for the app's HTTP API server: my devices (list, warranty application, shops), the anti-fake code
// check, the wallet (balance, recharge goods, pay types, orders; payment itself never completes here), its bills
// (coins, spending, points) and order detail, and the message centre (system notices, feedback conversations, read
// flags). Devices, their audit and service states, anti-fake codes, points, operator replies and notices are put in
// place through /stub/... endpoints, as the other systems would.
package stubs.server;

import stubs.server.StubServer.ApiError;

import java.text.SimpleDateFormat;
import java.util.*;

import static stubs.server.StubServer.BAD;
import static stubs.server.StubServer.NOT_FOUND;

public final class MeShopEndpoints {
    private final StubServer s;
    private final Map<String, List<Map<String, Object>>> devices = new HashMap<>(); // user id -> devices
    private final Map<String, Boolean> antiFakeCodes = new HashMap<>(); // code (upper case) -> checked before
    private final List<Map<String, Object>> goods = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> notices = new HashMap<>(); // user id -> notices
    private final Map<String, List<Map<String, Object>>> chats = new HashMap<>(); // user id -> feedback messages
    final Map<String, Integer> redeemedCoins = new HashMap<>(); // user id -> coins from redeem codes
    private final Map<String, List<Map<String, Object>>> points = new HashMap<>(); // user id -> point records, latest first

    MeShopEndpoints(StubServer s) {
        this.s = s;
        for (String[] g : new String[][]{{"1", "6", "6", ""}, {"2", "30", "30", ""}, {"3", "68", "68", "热门"}, {"4", "128", "128", ""}})
            goods.add(map("id", g[0], "coinCount", g[1], "payAmount", g[2], "tag", g[3]));

        // ---- devices
        s.route("/stub/devices", r -> {
            Map<String, Object> d = map("id", StubServer.randomHex(6), "deviceId", r.need("deviceId"),
                    "deviceType", r.need("deviceType"), "imgPath", "", "status", "2", "serviceStatus", "0",
                    "isApplyService", "0", "auditStatus", null, "guaranteeBeginTime", today(0),
                    "guaranteeEndTime", today(365), "voucher", "", "renewalFlag", "0");
            devices.computeIfAbsent(r.need("userId"), k -> new ArrayList<>()).add(d);
            return d;
        });
        s.route("/api/hardware/device/user/list", r -> map("records", devices(r)));
        s.route("/api/user/extraInfo", r -> map("hardwareAfterSaleOrderStatus",
                devices(r).stream().anyMatch(d -> "3".equals(d.get("serviceStatus")) || "4".equals(d.get("serviceStatus"))) ? 1 : 0));
        s.route("/api/hardware/device/user/merchant/list", r -> {
            String type = r.need("typeId");
            List<Map<String, Object>> shops = new ArrayList<>();
            if ("1".equals(type)) for (String n : List.of("官方旗舰店", "京东自营店")) shops.add(map("id", "on-" + shops.size(), "name", n));
            else if ("2".equals(type)) for (String n : List.of("北京体验店", "上海体验店")) shops.add(map("id", "off-" + shops.size(), "name", n));
            else throw new ApiError(BAD, "未知的购买渠道");
            return map("data", shops);
        });
        s.route("/api/hardware/device/user/applyService", r -> {
            Map<String, Object> d = devices(r).stream().filter(x -> x.get("id").equals(r.need("id"))).findFirst()
                    .orElseThrow(() -> new ApiError(NOT_FOUND, "设备不存在"));
            r.need("imgUrl"); // the phone may be left empty (the first form sends "")
            d.put("isApplyService", "1");
            d.put("auditStatus", "1");
            for (String k : List.of("imgUrl", "phone", "description", "userName", "shopId")) d.put(k, r.get(k));
            return null;
        });
        // the after-sales system: audit of an application (2 passed, 3 failed), service state (0-4), renewal offer
        s.route("/stub/devices/state", r -> {
            Map<String, Object> d = devices.values().stream().flatMap(List::stream).filter(x -> x.get("id").equals(r.need("id")))
                    .findFirst().orElseThrow(() -> new ApiError(NOT_FOUND, "设备不存在"));
            String audit = r.get("auditStatus"), service = r.get("serviceStatus"), renewal = r.get("renewalFlag");
            if (audit != null) {
                if (!"1".equals(d.get("auditStatus")) || !audit.matches("[23]")) throw new ApiError(BAD, "没有待审核的申请");
                d.put("auditStatus", audit);
            }
            if (service != null) {
                if (!service.matches("[0-4]")) throw new ApiError(BAD, "未知的服务状态");
                d.put("serviceStatus", service);
                if ("3".equals(service)) d.put("voucher", "SV" + StubServer.randomDigits(10));
            }
            if (renewal != null) d.put("renewalFlag", "1".equals(renewal) ? "1" : "0");
            return d;
        });

        // ---- anti-fake codes
        s.route("/stub/anti-fake-code", r -> antiFakeCodes.put(r.need("code").toUpperCase(Locale.ROOT), false));
        s.route("/api/hardware/antiFakeCode/check/v2", r -> {
            String code = r.need("code").toUpperCase(Locale.ROOT);
            Boolean checkedBefore = antiFakeCodes.get(code);
            if (checkedBefore != null) antiFakeCodes.put(code, true);
            return map("checkFlag", checkedBefore != null, "firstCheckFlag", Boolean.FALSE.equals(checkedBefore), "message", null);
        });

        // ---- wallet and orders
        s.route("/api/order/userInfo", r -> { // coins = recharge orders the user has paid, and redeemed codes
            String user = s.userId(r);
            int coins = orders.values().stream().filter(o -> o.get("userId").equals(user) && s.orders.isPaid((String) o.get("orderId")))
                    .mapToInt(o -> Integer.parseInt((String) o.get("coinCount"))).sum() + redeemedCoins.getOrDefault(user, 0);
            return map("coinAmount", String.valueOf(coins));
        });
        s.route("/api/order/recharge/listV2", r -> map("records", goods));
        s.route("/api/order/payment/list", r -> map("records", List.of(
                map("payType", "1", "name", "微信支付", "icon", ""), map("payType", "2", "name", "支付宝", "icon", ""))));
        s.route("/api/order/save", r -> {
            String user = s.userId(r), payType = r.need("payType"), productId = r.need("productId");
            if (!"1".equals(payType) && !"2".equals(payType)) throw new ApiError(BAD, "不支持的支付方式");
            String coins;
            if ("-1".equals(productId)) {
                coins = r.need("productCount");
                if (!coins.matches("[1-9][0-9]{0,6}")) throw new ApiError(BAD, "请输入正确的充值数量");
            } else {
                coins = goods.stream().filter(g -> g.get("id").equals(productId)).map(g -> (String) g.get("coinCount"))
                        .findFirst().orElseThrow(() -> new ApiError(NOT_FOUND, "商品不存在"));
            }
            String id = StubServer.randomDigits(12);
            orders.put(id, map("orderId", id, "userId", user, "productId", productId, "coinCount", coins,
                    "payType", payType, "orderType", r.get("orderType"), "source", r.get("source"), "createTime", now()));
            return map("orderId", id);
        });
        s.route("/api/order/pay", r -> {
            Map<String, Object> o = orders.get(r.need("orderId"));
            if (o == null || !o.get("userId").equals(s.userId(r))) throw new ApiError(NOT_FOUND, "订单不存在");
            Map<String, Object> pay = map("order_code", o.get("orderId"), "prepayid", "wx" + StubServer.randomHex(8),
                    "noncestr", StubServer.randomHex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", StubServer.randomHex(16), "packages", "Sign=WXPay", "mch_id", "", "is_white", false);
            pay.put("orderString", "2".equals(r.need("payType")) ? "out_trade_no=" + o.get("orderId") : null);
            return pay;
        });
        s.route("/stub/orders-list", r -> new ArrayList<>(orders.values()));
        // bills of paid recharges, latest first: fundType 2 the coins they brought, 1 the money they cost
        s.route("/api/order/payList/v2", r -> {
            String user = s.userId(r), fundType = r.need("fundType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : orders.values()) {
                String id = (String) o.get("orderId");
                if (!o.get("userId").equals(user) || !s.orders.isPaid(id)) continue;
                rows.add(0, map("transactionFlow", "2".equals(fundType) ? 1 : 2, "payTime", s.orders.paidTime(id),
                        "payAmount", o.get("coinCount"), "list", List.of(map("id", id, "productPic", "",
                                "productName", "充值" + o.get("coinCount") + "乐币", "orderId", id))));
            }
            return StubServer.page(rows, num(r, "page", 1), num(r, "size", 20));
        });
        s.route("/api/order/detail", r -> {
            Map<String, Object> o = orders.get(r.need("id"));
            if (o == null || !o.get("userId").equals(s.userId(r))) throw new ApiError(NOT_FOUND, "订单不存在");
            String id = (String) o.get("orderId");
            boolean paid = s.orders.isPaid(id);
            return map("payType", Integer.parseInt((String) o.get("payType")), "orderStatus", paid ? 2 : 1, "uiFlag", 0,
                    "fundType", 1, "orderCode", id, "createTime", o.get("createTime"), "payTime", paid ? s.orders.paidTime(id) : "",
                    "productName", "充值" + o.get("coinCount") + "乐币", "totalAmount", o.get("coinCount"),
                    "payAmount", o.get("coinCount"), "discountAmount", "0", "activityName", null, "remark", null);
        });

        // ---- points, granted or spent by the other systems (alterationType 1 earned, 2 spent)
        s.route("/stub/points", r -> {
            String variation = r.need("variation");
            if (!variation.matches("[1-9][0-9]{0,6}")) throw new ApiError(BAD, "积分数不正确");
            Map<String, Object> p = map("alterationType", "2".equals(r.get("alterationType")) ? 2 : 1, "createTime", now(),
                    "icon", "", "reason", r.need("reason"), "variation", variation);
            points.computeIfAbsent(r.need("userId"), k -> new ArrayList<>()).add(0, p);
            return p;
        });
        s.route("/api/user/integralRecord/list", r -> StubServer.page(points.getOrDefault(s.userId(r), List.of()), num(r, "page", 1), num(r, "size", 20)));

        // ---- messages: type 1 system notices, type 2 feedback conversations
        s.route("/stub/messages/notice", r -> {
            List<Map<String, Object>> list = notices.computeIfAbsent(r.need("userId"), k -> new ArrayList<>());
            Map<String, Object> n = map("id", "n" + StubServer.randomHex(4), "title", r.need("title"), "content",
                    Objects.toString(r.get("content"), ""), "createTime", today(0), "infoUrl", r.get("infoUrl"), "mShowRedDot", true);
            list.add(0, n);
            return n;
        });
        s.route("/stub/messages/reply", r -> {
            Map<String, Object> m = map("id", "m" + StubServer.randomHex(4), "content", r.need("content"),
                    "createTime", today(0), "avatar", "", "read", false);
            chats.computeIfAbsent(r.need("userId"), k -> new ArrayList<>()).add(0, m);
            return m;
        });
        s.route("/api/user/push/message/list", r -> StubServer.page(notices.getOrDefault(s.userId(r), List.of()), num(r, "page", 1), num(r, "size", 20)));
        s.route("/api/user/message/feedback/list", r -> {
            String user = s.userId(r);
            List<Map<String, Object>> chat = chats.getOrDefault(user, List.of());
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!chat.isEmpty()) {
                long unread = chat.stream().filter(m -> !(Boolean) m.get("read")).count();
                rows.add(map("id", user, "operationId", user, "realName", "客服", "avaUrl", "", "content", chat.get(0).get("content"),
                        "createTime", chat.get(0).get("createTime"), "notReadCount", unread, "readFlag", unread > 0 ? 1 : 2));
            }
            return StubServer.page(rows, num(r, "page", 1), num(r, "size", 20));
        });
        s.route("/api/user/message/feedback/detail", r -> {
            String user = s.userId(r);
            if (!user.equals(r.need("id"))) throw new ApiError(NOT_FOUND, "会话不存在");
            return StubServer.page(chats.getOrDefault(user, List.of()), num(r, "page", 1), 20);
        });
        s.route("/api/user/message/update/readStatus", r -> {
            String user = s.userId(r), id = r.need("id");
            if ("1".equals(r.need("type"))) {
                notices.getOrDefault(user, List.of()).stream().filter(n -> n.get("id").equals(id)).forEach(n -> n.put("mShowRedDot", false));
            } else if (user.equals(id)) {
                chats.getOrDefault(user, List.of()).forEach(m -> m.put("read", true));
            }
            return null;
        });
        s.route("/api/user/message/update/allReadStatus", r -> {
            String user = s.userId(r);
            if ("1".equals(r.need("type"))) notices.getOrDefault(user, List.of()).forEach(n -> n.put("mShowRedDot", false));
            else chats.getOrDefault(user, List.of()).forEach(m -> m.put("read", true));
            return null;
        });
    }

    private List<Map<String, Object>> devices(StubServer.Req r) {
        return devices.getOrDefault(s.userId(r), new ArrayList<>());
    }

    private static int num(StubServer.Req r, String name, int dflt) {
        String v = r.get(name);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86_400_000L));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
