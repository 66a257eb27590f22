/*
 * StubServer: a small local stand-in for the centre's sheets-and-forms data service and for the
 * Firebase Realtime Database REST endpoint, which can't be had here.
 *
 * It serves JSON documents from files under a data directory and records the feedback form's posts.
 *   GET  /db/<id>.json   -> dataDir/db/<id>.json (the centre record), or "null" when missing
 *   GET  /<path>         -> dataDir/<path>.json, or 404 when missing
 *   POST /forms/<centre> -> decodes the x-www-form-urlencoded fields, records them, answers "OK"
 * In every served body "{BASE}" is replaced by baseUrl(), so the data never names a fixed address.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    private final HttpServer server;
    private final File dataDir;
    private final List<Map<String, String>> posts = new ArrayList<>();

    private StubServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port, File dataDir) {
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer stub = new StubServer(http, dataDir);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The Firebase database URL: the records are read as GET databaseUrl()/<id>.json. */
    public String databaseUrl() {
        return baseUrl() + "db";
    }

    /** The form posts received so far, in order; each holds the decoded fields and "_path". */
    public List<Map<String, String>> posts() {
        synchronized (posts) {
            return new ArrayList<>(posts);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("POST") && path.startsWith("/forms/")) {
                receiveForm(ex, path);
            } else if (!method.equals("GET")) {
                send(ex, 405, "text/plain", "Method not allowed");
            } else if (path.contains("..")) {
                send(ex, 404, "text/plain", "Not found");
            } else if (path.startsWith("/db/") && path.endsWith(".json")) {
                File file = new File(dataDir, path.substring(1));
                // a missing path of the real REST API answers the JSON literal null
                send(ex, 200, "application/json", file.isFile() ? read(file) : "null");
            } else {
                File file = new File(dataDir, path.substring(1) + ".json");
                if (file.isFile()) {
                    send(ex, 200, "application/json", read(file));
                } else {
                    send(ex, 404, "text/plain", "Not found");
                }
            }
        } finally {
            ex.close();
        }
    }

    private void receiveForm(HttpExchange ex, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        fields.put("_path", path);
        synchronized (posts) {
            posts.add(Collections.unmodifiableMap(fields));
        }
        System.out.println("form post " + fields);
        send(ex, 200, "text/plain", "OK");
    }

    private String read(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return text.replace("{BASE}", baseUrl());
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Args: [port] [dataDir], defaults 8090 and "stubs/data". Serves until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        StubServer stub = start(port, dir);
        System.out.println(stub.baseUrl());
    }
}
