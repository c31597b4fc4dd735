// A stand-in for the company backend, for local runs and tests: serves the app's endpoints from data.json.
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStub {
    /** While true, welcome requests answer the error "正在咨询客服". */
    public static volatile boolean consulting;
    /** Entrance uploads received, each "fromType,fromId". */
    public static final List<String> entrances = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private final HttpServer server;

    private BackendStub(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving on 127.0.0.1:port (0 = a free port). */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery(), error = null;
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        JsonElement out = JsonNull.INSTANCE;
        switch (ex.getRequestURI().getPath()) {
            case "/web/api/im/getProductInfo/v2": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    if (!ids(q.get("ppids")).contains(p.get("uqId").getAsString())) continue;
                    if (!p.has("type")) p.addProperty("type", q.get("type"));
                    list.add(p);
                }
                out = list;
                break;
            }
            case "/cloudapi_nc/orderservice/InApi/webOrder/getOrderByTypeAndUserId/v2": {
                JsonArray list = new JsonArray();
                for (JsonElement r : JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonArray()) {
                    JsonObject req = r.getAsJsonObject();
                    for (JsonElement e : data.getAsJsonArray("orders")) {
                        JsonObject order = e.getAsJsonObject();
                        if (ids(req.get("ids").getAsString()).contains(order.get("id").getAsString())
                                && req.get("type").equals(order.getAsJsonObject("oderName").get("type"))) list.add(order);
                    }
                }
                JsonObject res = new JsonObject();
                res.add("list", list);
                out = res;
                break;
            }
            case "/imservice/api/imHomeConfig/getClientConfig/v3":
            case "/imservice/api/imHomeConfig/getClientConfig/v1": {
                JsonObject w = data.getAsJsonObject("welcome");
                String scene = ex.getRequestURI().getPath().endsWith("v3") ? q.getOrDefault("scene", "") : "";
                if (consulting) error = "正在咨询客服";
                else out = w.has(scene) ? w.get(scene) : w.get("default");
                break;
            }
            case "/imservice/api/entrance/upload/v1":
                entrances.add(q.get("fromType") + "," + q.get("fromId"));
                break;
            case "/web/api/shop/location/v1":
                for (JsonElement e : data.getAsJsonArray("stores")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("storeId").getAsString().equals(q.get("storeId")) && s.get("xtenant").getAsString().equals(q.get("xtenant"))) out = s;
                }
                break;
            default:
                error = "unknown path " + ex.getRequestURI().getPath();
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", error == null ? 0 : 1);
        envelope.addProperty("userMsg", error == null ? "" : error);
        envelope.add("data", out);
        byte[] bytes = envelope.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static List<String> ids(String commaList) {
        return Arrays.asList(String.valueOf(commaList).split(","));
    }
}
