// Stand-in for the app's payment service (the /payment/ part of the backend stand-in): registers
// devices, lists one product and a device's payments (none unless a test records one), and keeps
// purchase reports. Nothing here takes money.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaymentService {
    public static final String PRODUCT_ID = "sub1";
    private static final Gson GSON = new Gson();
    /** token -> user name */
    private static final Map<String, String> USERS = new ConcurrentHashMap<>();
    /** token -> product ids paid */
    private static final Map<String, List<String>> PAYMENTS = new ConcurrentHashMap<>();
    /** Bodies of POST /payment/report, for tests to read. */
    public static final List<Map<?, ?>> REPORTS = new CopyOnWriteArrayList<>();

    /** For tests only: records a payment of productId for the device holding token. */
    public static void recordPayment(String token, String productId) {
        PAYMENTS.computeIfAbsent(token, t -> new CopyOnWriteArrayList<>()).add(productId);
    }

    public static void register(HttpServer server) {
        server.createContext("/payment/register", ex -> {
            Map<?, ?> body = read(ex);
            if (!"POST".equals(ex.getRequestMethod()) || body == null || body.get("device_id") == null && body.get("android_id") == null) {
                // Without an advertising id (no Google Play services) the app sends its android id only.
                send(ex, 400, Map.of("error", "device_id or android_id required"));
                return;
            }
            String token = UUID.randomUUID().toString();
            String user = "u" + (USERS.size() + 1);
            USERS.put(token, user);
            send(ex, 200, Map.of("user_name", user, "token", token));
        });
        server.createContext("/payment/products", ex -> send(ex, 200, List.of(
                Map.of("product_id", PRODUCT_ID, "product_price", "49000", "product_discount", "99000"))));
        server.createContext("/payment/payments", ex -> {
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null || !USERS.containsKey(token)) {
                send(ex, 401, Map.of("error", "unknown token"));
                return;
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (String id : PAYMENTS.getOrDefault(token, Collections.emptyList())) list.add(Map.of("product_id", id));
            send(ex, 200, Map.of("list", list));
        });
        server.createContext("/payment/report", ex -> {
            Map<?, ?> body = read(ex);
            if (!"POST".equals(ex.getRequestMethod()) || body == null) {
                send(ex, 400, Map.of("error", "body required"));
                return;
            }
            REPORTS.add(body);
            send(ex, 200, Map.of("ok", true));
        });
    }

    private static Map<?, ?> read(HttpExchange ex) {
        try {
            return GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int code, Object json) throws IOException {
        byte[] out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
