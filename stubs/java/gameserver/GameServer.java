// Stand-in for the game's server, on 127.0.0.1 at the address that R.string.heTurkey names. It
// answers the login entry and the hot-update check, serves the update packages (with Range
// requests), takes error reports, and keeps every request it was sent in `requests`.
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GameServer {
    /** Each request as "METHOD path body", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answered as the login's svflag; 1 lets the launch go on. */
    public volatile Object svflag = 1;
    /** "1" or "true" sends the app straight into the game. */
    public volatile String isAudit = "0";
    /** The HTTP status of the login answer. */
    public volatile int loginStatus = 200;
    public volatile String shortCountryNm = "IN";
    public volatile String channelId = "7";
    /** false answers 404 for every package. */
    public volatile boolean servePackages = true;
    /** The update packages by version, each a zip holding version.json. */
    private final TreeMap<Integer, byte[]> packages = new TreeMap<>();
    private final HttpServer server;
    private final String base;

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port;
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the package of this version: version.json plus the given files. */
    public void addPackage(int version, Map<String, String> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.json"));
            zip.write(("{\"version\":" + version + "}").getBytes(StandardCharsets.UTF_8));
            for (Map.Entry<String, String> file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        packages.put(version, bytes.toByteArray());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + path + " " + body);
        if (path.equals("/login/globalEntry.php")) {
            if (loginStatus != 200) {
                send(exchange, loginStatus, new byte[0]);
                return;
            }
            JsonObject config = new JsonObject();
            config.addProperty("checkUpdateUrl", base);
            config.addProperty("is_audit", isAudit);
            config.addProperty("shortCountryNm", shortCountryNm);
            config.addProperty("confinescallion", channelId);
            JsonObject data = new JsonObject();
            data.add("data", config);
            JsonObject answer = new JsonObject();
            answer.add("svflag", new Gson().toJsonTree(svflag));
            answer.add("data", data);
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/hall/hot-update.php")) {
            JsonObject device = JsonParser.parseString(
                    JsonParser.parseString(body).getAsJsonObject().get("api").getAsString()).getAsJsonObject();
            int have = Integer.parseInt(device.get("fileListMaxVersion").getAsString());
            JsonObject answer = new JsonObject();
            Map.Entry<Integer, byte[]> newest = packages.lastEntry();
            if (newest != null && newest.getKey() > have) {
                answer.addProperty("version", newest.getKey());
                answer.addProperty("url", base + "/packages/update-" + newest.getKey() + ".zip");
            } else {
                answer.addProperty("version", have);
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/packages/update-")) {
            byte[] zip = packages.get(Integer.valueOf(path.replaceAll("\\D", "")));
            if (zip == null || !servePackages) {
                send(exchange, 404, new byte[0]);
                return;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (from >= zip.length) {
                send(exchange, 416, new byte[0]);
                return;
            }
            byte[] part = java.util.Arrays.copyOfRange(zip, from, zip.length);
            send(exchange, range == null ? 200 : 206, part);
        } else {
            send(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON of an error report that AppUtils sent as "api=<url-encoded JSON>". */
    public static String reportJson(String request) throws IOException {
        String form = request.substring(request.indexOf("api="));
        return URLDecoder.decode(form.substring(4), "UTF-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
