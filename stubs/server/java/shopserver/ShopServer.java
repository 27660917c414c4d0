// Stand-in for the shop app's backend server (which can't be had): a small working replacement of
// its HTTP API on 127.0.0.1, state in memory, seeded from seed.json beside it. This file holds the
// Java API that tests and the start command call, and the HTTP side (request parsing, multipart,
// envelope, GET of images and uploads); the rules of each endpoint are in Shop.java.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app's backend, run in the caller's JVM.
 *
 * <p>{@link #start()} is idempotent: while the server runs, another call returns the same base URL.
 * State lives in this class (so, under Robolectric, once per sandbox class loader) until
 * {@link #stop()} or {@link #reset()}. Its threads are daemons: it does not keep the JVM alive. The login
 * token is read from the HTTP header {@code token}.
 */
public final class ShopServer {
    private ShopServer() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static String baseUrl;
    private static Shop shop;

    /** Binds 127.0.0.1 on a free port, loads the seed, and returns the base URL, e.g. {@code http://127.0.0.1:12345}. */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("shop server: cannot bind", e);
        }
        server.createContext("/", ShopServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(server::start); // its dispatcher thread inherits daemon: the JVM may exit
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        shop = new Shop(baseUrl, loadSeed());
        log("listening on " + baseUrl);
        return baseUrl;
    }

    /** Stops the server and drops its state. */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        shop = null;
        log("stopped");
    }

    /** Reloads the seed: every user, token, code, order and upload goes back to the known start. */
    public static synchronized void reset() {
        if (server != null) shop = new Shop(baseUrl, loadSeed());
    }

    /** The last SMS code sent to this phone, whatever its purpose (register, forget, delete), or null. */
    public static synchronized String smsCode(String phone) {
        return running().lastSms.get(phone);
    }

    /** The answer drawn in the image captcha with this id, or null once it is spent or unknown. */
    public static synchronized String captchaAnswer(String captchaId) {
        return running().captchas.get(captchaId);
    }

    /** The answer of the captcha issued last (a screen test cannot see the id the app holds). */
    public static synchronized String lastCaptchaAnswer() {
        Shop s = running();
        return s.captchas.get(s.lastCaptchaId);
    }

    /** Sets an app setting, e.g. {@code setSetting("app_version", "2")} to force an update. */
    public static synchronized void setSetting(String key, String value) {
        running().settings.addProperty(key, value);
    }

    /** A copy of the stored user with this phone (points, real_name, id_card, password, ...), or null. */
    public static synchronized Map<String, Object> user(String phone) {
        JsonObject u = running().userByPhone(phone);
        if (u == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            JsonElement v = e.getValue();
            boolean number = v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber();
            copy.put(e.getKey(), number ? Integer.valueOf(v.getAsInt()) : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return copy;
    }

    private static Shop running() {
        if (shop == null) throw new IllegalStateException("shop server not started");
        return shop;
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    private static JsonObject loadSeed() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("shop server: seed.json not found on the classpath", e);
        }
    }

    // ----------------------------------------------------------------------------------- HTTP

    /** One request as the endpoints see it: parameters from query, JSON body or form parts; uploaded files. */
    static final class Req {
        final JsonObject p = new JsonObject();
        final Map<String, Shop.Upload> files = new HashMap<>();
        String token = "";
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] bytes;
                String type;
                synchronized (ShopServer.class) {
                    if (shop == null) return;
                    Shop.Upload f = shop.resource(path);
                    bytes = f == null ? null : f.bytes;
                    type = f == null ? null : f.type;
                }
                if (bytes == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", type);
                    ex.sendResponseHeaders(200, bytes.length);
                    ex.getResponseBody().write(bytes);
                }
                return;
            }
            Req req = new Req();
            String token = ex.getRequestHeaders().getFirst("token");
            req.token = token == null ? "" : token.trim();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form(query, req.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type, req);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), req.p);
            else json(body, req.p);
            JsonObject reply;
            int status = 200;
            synchronized (ShopServer.class) {
                if (shop == null) return;
                reply = shop.call(path.replaceFirst("^/+", ""), req);
            }
            if (reply.get("code").getAsInt() == 404) status = 404;
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
        } catch (RuntimeException e) {
            log("error: " + e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void json(byte[] body, JsonObject into) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (!s.startsWith("{")) return;
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet())
            into.add(e.getKey(), e.getValue());
    }

    private static void form(String s, JsonObject into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename become uploads, the others parameters. */
    private static void multipart(byte[] body, String contentType, Req req) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart);
            if (next < 0) break;
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, next);
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) req.files.put(name, new Shop.Upload(filename, data));
                else req.p.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
