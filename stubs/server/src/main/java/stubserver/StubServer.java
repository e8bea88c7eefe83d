/*
 * Answers the app's API paths from a local Store instead of a real backend, and makes up every
 * file it serves on request instead of reading stored ones.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend (the server behind ApiService and HttpUtils' absolute URLs): a
 * JDK HTTP server on 127.0.0.1 answering from seed.json and from what the app posted since.
 * Answers use the BaseBean envelope {"status":"0","msg":...,"data":...}; a failure is another
 * status with a Chinese msg. Also serves /files/* (generated PNG / MP4 bytes) and /h5/article.html.
 */
public class StubServer {

    /** An endpoint: returns the object to send as JSON, or throws Fail. */
    interface Handler {
        Object handle(Req req) throws IOException;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;

    private StubServer(Store store) {
        this.store = store;
        LoginApi.register(this);
        MarketingApi.register(this);
        ShareApi.register(this);
        ShowsApi.register(this);
        PointsApi.register(this);
        ReportApi.register(this);
        RankApi.register(this);
        OrderApi.register(this);
        ClueApi.register(this);
        ClueDetailApi.register(this);
        HomeApi.register(this);
    }

    /** Starts a server with a fresh Store on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(Store.load());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::dispatch);
        s.http.start();
        return s;
    }

    private final AtomicInteger busy = new AtomicInteger();

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Serves until the process ends; the port is the first argument (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("Stand-in server listening on " + s.getBaseUrl() + " (run the app with -Dnewenergy.server=" + s.getBaseUrl() + ")");
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return obj("status", "0", "msg", "成功", "data", data);
    }

    /** A success without data: {"status": "0", "msg": msg}. */
    static Map<String, Object> done(String msg) {
        return obj("status", "0", "msg", msg);
    }

    /** True while a request is being answered (tests stop the server only once it has been idle a while). */
    public boolean isBusy() {
        return busy.get() > 0;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().trim().replaceFirst("^/+", "");
        int code = 200;
        busy.incrementAndGet();
        try {
            if (path.startsWith("files/")) {
                code = sendFile(ex, path.substring(6));
            } else {
                Req req = new Req(this, ex, path);
                if (path.equals("h5/article.html")) {
                    send(ex, 200, "text/html; charset=UTF-8", MarketingApi.articlePage(req).getBytes(StandardCharsets.UTF_8));
                } else {
                    Handler h = routes.get(path);
                    Object answer;
                    if (h == null) {
                        code = 404;
                        answer = obj("status", "404", "msg", "接口不存在：" + path);
                    } else {
                        answer = h.handle(req); // a Fail is answered below
                    }
                    if (answer instanceof String) { // a plain-text answer (the points server's token) or a page
                        send(ex, code, ((String) answer).startsWith("<") ? "text/html; charset=UTF-8" : "text/plain; charset=UTF-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
                    } else {
                        sendJson(ex, code, answer);
                    }
                }
            }
        } catch (Fail f) {
            sendJson(ex, 200, obj("status", f.status, "msg", f.getMessage()));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            code = 500;
            sendJson(ex, 500, obj("status", "500", "msg", "服务器内部错误"));
        } finally {
            ex.close();
            busy.decrementAndGet();
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " /" + path + " -> " + code);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendJson(HttpExchange ex, int code, Object answer) throws IOException {
        send(ex, code, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** /files/NAME: a small PNG (.png/.jpg, colour from the name) or some MP4 bytes (.mp4), made here. */
    private static int sendFile(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            // A .jpg name also gets PNG bytes sent as image/png, not JPEG data; each image is a
            // 64x64 picture with white diagonal stripes, coloured from the name's hash.
            send(ex, 200, "image/png", png(name));
        } else if (name.endsWith(".mp4")) {
            // The 4096 bytes hold only an ftyp box and the header of a free box, with zeros after,
            // so they carry no movie data to play.
            byte[] b = new byte[4096];
            byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
                0, 0, 15, (byte) 0xE8, 'f', 'r', 'e', 'e'}; // ftyp box, then a free box filling the rest
            System.arraycopy(head, 0, b, 0, head.length);
            send(ex, 200, "video/mp4", b);
        } else if (name.endsWith(".pdf")) {
            // The PDF has a header, a comment line with the name and an end marker, but no pages
            // or objects.
            send(ex, 200, "application/pdf", ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        } else {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return 404;
        }
        return 200;
    }

    static byte[] png(String name) throws IOException {
        int w = 64, h = 64, rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = (x + y) % 16 < 2 ? 0xFFFFFF : rgb;
                raw.write(c >> 16);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
