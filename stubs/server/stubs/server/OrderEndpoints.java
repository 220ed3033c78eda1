// Stand-in for the app's HTTP API server: order pay status. Payments never complete here; an order counts as
// paid only after a test's own call to POST /stub/orders/{orderId}/paid.
package stubs.server;

import stubs.server.StubServer.ApiError;

import java.util.HashMap;
import java.util.Map;

public final class OrderEndpoints {
    private final Map<String, String> paid = new HashMap<>(); // order id -> when it was paid

    public boolean isPaid(String orderId) { return paid.containsKey(orderId); }

    public String paidTime(String orderId) { return paid.get(orderId); }

    OrderEndpoints(StubServer s) {
        s.route("/api/order/pay/status", r -> {
            s.userId(r);
            String id = r.get("orderId") != null ? r.get("orderId") : r.text.trim();
            if (id.isEmpty()) throw new ApiError(StubServer.BAD, "缺少参数 orderId");
            return paid.containsKey(id);
        });
        s.route("/stub/orders/", r -> {
            String[] p = r.path.substring("/stub/orders/".length()).split("/");
            if (p.length != 2 || !"paid".equals(p[1])) throw new ApiError(StubServer.NOT_FOUND, "use /stub/orders/{id}/paid");
            paid.putIfAbsent(p[0], MeShopEndpoints.now());
            return true;
        });
    }
}
