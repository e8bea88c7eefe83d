package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request as the endpoints read it: query, form fields and a JSON object body's top-level values in one map. */
final class Req {

    final StubServer server;
    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final HttpExchange exchange;
    /** The body as sent (a multipart upload's bytes). */
    final byte[] raw;
    /** The parsed body when it is JSON, else null. */
    final JsonElement json;

    Req(StubServer server, HttpExchange ex, String path) throws IOException {
        this.server = server;
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        parseForm(ex.getRequestURI().getRawQuery());
        this.raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement parsed = null;
        if (type.contains("x-www-form-urlencoded")) {
            parseForm(body);
        } else if (body.startsWith("{") || body.startsWith("[")) {
            try {
                parsed = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new Fail("请求数据格式错误");
            }
            if (parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        this.json = parsed;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    Store store() {
        return server.getStore();
    }

    Seed seed() {
        return server.getStore().getSeed();
    }

    /** The value sent under this name, or null. */
    String param(String name) {
        return params.get(name);
    }

    /** The trimmed value, "" when absent. */
    String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    int intParam(String name, int def) {
        String v = str(name);
        if (v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数格式错误：" + name);
        }
    }

    /** A yyyy-MM-dd parameter, or null when empty. */
    LocalDate date(String name) {
        return parseDate(str(name));
    }

    /** A yyyy-MM-dd text, or null when empty; refuses another text. */
    static LocalDate parseDate(String v) {
        if (v.isEmpty()) return null;
        try {
            return LocalDate.parse(v);
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式不正确：" + v);
        }
    }

    /** Page pageNo (from 1; below 1 = the first) of size items (size at least 1); past the end an empty list. */
    static <T> List<T> page(List<T> items, int pageNo, int size) {
        int from = (int) Math.min(items.size(), (long) (Math.max(1, pageNo) - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The object under key in a JSON body, or an empty one. */
    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The trimmed text under key in a JSON body, "" when absent or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Who is asking: the owner of the x-author-token header, else the user whose phone is sent as mobile/usermobile. */
    Seed.User user() {
        Seed.User u = store().getUser(store().phoneOfToken(header("x-author-token")));
        if (u == null) u = store().getUser(str("mobile"));
        if (u == null) u = store().getUser(str("usermobile"));
        return u;
    }

    /** Like user(), but refuses the request when nobody is logged in. */
    Seed.User requireUser() {
        Seed.User u = user();
        if (u == null) throw new Fail("401", "登录已失效，请重新登录");
        return u;
    }

    /** A seed path such as /files/poster1.png made absolute with this server's base URL. */
    String abs(String p) {
        if (p == null || p.isEmpty() || p.startsWith("http")) return p;
        return server.getBaseUrl() + (p.startsWith("/") ? p.substring(1) : p);
    }
}
