// Stand-in for the app's payment service (the /payment/ part of the backend stand-in): registers
// devices, lists one product and a device's payments (none), and takes purchase reports. Nothing
// here takes money.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PaymentService {
    public static final String PRODUCT_ID = "sub1";
    private static final Gson GSON = new Gson();
    /** token -> user name */
    private static final Map<String, String> USERS = new ConcurrentHashMap<>();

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
            send(ex, 200, Map.of("list", List.of()));
        });
        server.createContext("/payment/report", ex -> {
            Map<?, ?> body = read(ex);
            if (!"POST".equals(ex.getRequestMethod()) || body == null) {
                send(ex, 400, Map.of("error", "body required"));
                return;
            }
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
