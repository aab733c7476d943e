// Stand-in for the app's backend: a local HTTPS server on 127.0.0.1:18443 (the app forces https)
// with the ad-configuration service (GET /v4/...?package=P answers that package's entry of
// ads.json, 400 for an unknown package), image-ad view/click counters, a content host for word
// images and audio (files under content/), and the payment endpoints of PaymentService.
// TLS key: target/backend.p12 from make-keystore.sh (password "changeit").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    public static final int PORT = Integer.getInteger("backend.port", 18443);
    /** Folder holding ads.json and content/, relative to the working dir. */
    private static final Path DIR = Paths.get("stubs/backend");
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** Configurations set by tests; they take the place of the package's ads.json entry. */
    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();
    private static final AtomicInteger VIEWS = new AtomicInteger();
    private static final AtomicInteger CLICKS = new AtomicInteger();
    private static boolean started;

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() {
        if (started) return;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get("target/backend.p12"))) {
                ks.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/v4/", Backend::config);
            s.createContext("/v4/ads/view", ex -> count(ex, VIEWS));
            s.createContext("/v4/ads/click", ex -> count(ex, CLICKS));
            s.createContext("/content/", Backend::content);
            PaymentService.register(s);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
            started = true;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend did not start: " + e, e);
        }
    }

    /** For tests: the configuration JSON answered for pkg; null goes back to ads.json, "" answers 400. */
    public static void setConfig(String pkg, String json) {
        if (json == null) CONFIG.remove(pkg);
        else CONFIG.put(pkg, json);
    }

    public static int getViewCount() {
        return VIEWS.get();
    }

    public static int getClickCount() {
        return CLICKS.get();
    }

    private static void config(HttpExchange ex) throws IOException {
        String pkg = query(ex, "package");
        String json = pkg == null ? null : CONFIG.get(pkg);
        if (pkg != null && json == null) {
            String file = new String(Files.readAllBytes(DIR.resolve("ads.json")), StandardCharsets.UTF_8);
            JsonElement entry = JsonParser.parseString(file).getAsJsonObject().get(pkg);
            json = entry == null ? null : entry.toString();
        }
        // ads.json names the stand-in's default address; answer with the port it runs on.
        if (json != null) json = json.replace("127.0.0.1:18443", "127.0.0.1:" + PORT);
        if (json == null || json.isEmpty()) send(ex, 400, "{\"error\":\"unknown package\"}");
        else send(ex, 200, json);
    }

    private static void count(HttpExchange ex, AtomicInteger counter) throws IOException {
        counter.incrementAndGet();
        send(ex, 200, "{\"ok\":true}");
    }

    /** Any file under content/, 404 when absent; the type is sniffed, then guessed from the name. */
    private static void content(HttpExchange ex) throws IOException {
        Path root = DIR.resolve("content").toAbsolutePath().normalize();
        Path f = root.resolve(ex.getRequestURI().getPath().substring("/content/".length())).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) {
            send(ex, 404, "{\"error\":\"not found\"}");
            return;
        }
        try (InputStream in = new BufferedInputStream(Files.newInputStream(f)); OutputStream out = ex.getResponseBody()) {
            String type = URLConnection.guessContentTypeFromStream(in);
            if (type == null) type = URLConnection.guessContentTypeFromName(f.toString());
            if (type == null) type = f.toString().endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, Files.size(f));
            in.transferTo(out);
        }
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) return URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
