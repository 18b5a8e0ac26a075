/*
 * Starts a JDK HttpServer on a free loopback port as soon as it is constructed, and routes every
 * path to one handler. Tests build addresses with url() and stop the server through the public
 * server field. Each file request's Range header is kept in ranges so a test can check what the
 * client asked for.
 */
package app.network;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Local server for the HTTP tests: /echo, /status/<code>, /file with Range (206, 416), /whole without. */
public class TestServer {
    /**
     * The bytes follow i % 251, so a resume at a wrong offset changes the content unless it is off
     * by a multiple of 251.
     */
    public static final byte[] FILE = new byte[10000];
    /**
     * Holds one entry per /file or /whole request: the Range header, or "null" when there is none.
     * The list is copy-on-write because the handler runs on the server's thread while tests read
     * it.
     */
    public final List<String> ranges = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    static {
        for (int i = 0; i < FILE.length; i++) {
            FILE[i] = (byte) (i % 251);
        }
    }

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // /whole ignores the Range header and always answers 200 with the whole array, as a server
        // without range support would.
        String range = path.equals("/whole") ? null : ex.getRequestHeaders().getFirst("Range");
        byte[] out = new byte[0];
        int code = 200;
        if (path.startsWith("/status/")) {
            // The text after the eight-character "/status/" prefix becomes the status code.
            code = Integer.parseInt(path.substring(8));
        } else if (path.equals("/file") || path.equals("/whole")) {
            ranges.add(String.valueOf(range));
            // Every non-digit is stripped, so "bytes=3000-" gives offset 3000; only open-ended
            // ranges are expected.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // An offset at or past the end gets 416, a range gets 206, and no range gets 200. For
            // example, bytes=10000- gives 416 with an empty body.
            code = from >= FILE.length ? 416 : range == null ? 200 : 206;
            // Math.min keeps copyOfRange from failing when the offset passes the end, and the
            // slice is then empty.
            out = Arrays.copyOfRange(FILE, Math.min(from, FILE.length), FILE.length);
        } else {
            // The echo joins method, raw query, Content-Type and body with single spaces. An
            // absent query or header prints as null, and an absent body prints as nothing.
            out = (ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery() + " "
                    + ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(ex.getRequestBody().readAllBytes())).getBytes();
        }
        // -1 tells HttpServer there is no body, which the empty 416 and status replies need; 0
        // would mean chunked encoding.
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
