/*
 * Stand-in for the merchant app's servers (every host its URLs name): a JDK HTTP server on
 * 127.0.0.1 at a free port, started in process by the tests and by the start command. Its state
 * (merchants, notices, tutorials, terminals ...) is seeded from stubs/backend.json and every reply
 * is computed from the request and that state. Where the app sends requestData it is decoded with
 * the app's own Des3Util; where the app reads responseData the reply is encoded the same way.
 * The app is pointed here by the system property "okgo.server" (see the OkGo stand-in).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xy.xsy.utils.Des3Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class Backend {

    /** One endpoint: computes the reply body from the request. */
    public interface Route {
        Object reply(Request request) throws Exception;
    }

    /** A request's parameters (query, url-encoded form or multipart form) and its peer. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public String remoteAddress;

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        /** The Des3-decoded requestData, as JSON. */
        public JsonObject requestData() {
            return JsonParser.parseString(Des3Util.decode(get("requestData"))).getAsJsonObject();
        }
    }

    public final JsonObject state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    public Backend() throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend.json")), StandardCharsets.UTF_8);
        state = JsonParser.parseString(seed).getAsJsonObject();
        ContentApi.register(this);
        AccountApi.register(this);
        MergeApi.register(this);
        CardApi.register(this);
        WalletApi.register(this);
        LimitApi.register(this);
        TransApi.register(this);
        FeeApi.register(this);
        FenqiApi.register(this);
        VideoApi.register(this);
        JoinApi.register(this);
        LivenessApi.register(this);
        LoginApi.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the app's "okgo.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else {
                Request request = parse(exchange);
                Object reply = route.reply(request);
                body = (reply instanceof String ? (String) reply : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
        decodeForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String text = new String(body, StandardCharsets.UTF_8);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(headerEnd + 4);
                request.params.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void decodeForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- helpers for the endpoints ----

    /** {code: "0000", msg, response}. */
    public static JsonObject ok(String msg, Object response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0000");
        reply.addProperty("msg", msg);
        if (response != null) {
            reply.add("response", response instanceof JsonElement ? (JsonElement) response : new Gson().toJsonTree(response));
        }
        return reply;
    }

    /** {code, msg} for a refused request. */
    public static JsonObject fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** {responseData: Des3(json of reply)}, the envelope the app decodes. */
    public static JsonObject encoded(JsonObject reply) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("responseData", Des3Util.encode(reply.toString()));
        return envelope;
    }

    public JsonArray array(String name) {
        return state.getAsJsonArray(name);
    }

    /** The merchant with that number, or null. */
    public JsonObject merchant(String mercNum) {
        for (JsonElement e : array("merchants")) {
            if (e.getAsJsonObject().get("mercNum").getAsString().equals(mercNum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The SMS gateway: makes a six-digit code for the mobile and keeps the last one. */
    public String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last code sent to that mobile (null when none was sent). */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
