/*
 * Stand-in for the restaurant's server, which can't be had here. It answers the app's GatewayApi calls over
 * HTTP on this machine, holding everything in memory (see Store), in the shape the app's beans parse:
 * {"code":"100","msg":...,"result":...}, with the beans' field names as JSON keys. It starts with one shop and
 * its owner's login (Store.seed) and nothing that the app's own screens can create.
 *
 * Run on its own: java -cp <test class path> standin.ShopServer [port]   (README gives the Maven command)
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ShopServer {

    /** A result with more fields beside code, msg and result, for the replies whose beans read them there. */
    public static class Reply {
        final Object result;
        final JsonObject beside = new JsonObject();

        public Reply(Object result, String key, String value) {
            this.result = result;
            beside.addProperty(key, value);
        }
    }

    /** Answers one call; what it returns becomes the reply's "result". Throw Fail for an error reply. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        ShopRoutes.register(this);
        MenuRoutes.register(this);
        TableRoutes.register(this);
        AccountRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    /** The base URL the app's Retrofit takes, with its trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets all that was created and seeds the shop anew. */
    public void reset() {
        store.reset();
        files.clear();
    }

    /** Adds the answer to a path, given without its leading slash, e.g. "api/diandian/shop/loginApp". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Keeps an uploaded file; it is served back at GET /upload/{name}. */
    public void keepFile(String name, byte[] data) {
        files.put(name, data);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("upload/")) {
                out = files.get(path.substring("upload/".length()));
                type = "application/octet-stream";
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    status = 404;
                    out = reply("404", "no such call: " + path, null, null);
                } else {
                    Call call = new Call(this, exchange, readAll(exchange.getRequestBody()));
                    Object result;
                    try {
                        synchronized (store) {
                            result = route.handle(call);
                        }
                        out = result instanceof Reply
                                ? reply("100", "操作成功", ((Reply) result).result, ((Reply) result).beside)
                                : reply("100", "操作成功", result, null);
                    } catch (Fail fail) {
                        out = reply(fail.code, fail.getMessage(), fail.result, null);
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            out = reply("500", String.valueOf(e), null, null);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] reply(String code, String msg, Object result, JsonObject beside) {
        JsonObject json = beside == null ? new JsonObject() : beside.deepCopy();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url() + " (set -Ddiandian.server=" + server.url() + ")");
        System.out.println("Seeded login: " + Store.OWNER_PHONE + " / " + Store.OWNER_PASSWORD);
    }
}
