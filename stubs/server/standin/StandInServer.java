/*
 * Stand-in for the ad-union config server and the ad tracker's report server, JDK only.
 * Run from the project root: java stubs/server/standin/StandInServer.java PORT
 * It reads the apps it knows from apps.tsv beside it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    static final String APPS = "stubs/server/standin/apps.tsv";

    private static final List<String> EVENTS = Arrays.asList("ini", "req_ad", "fetch_ad", "show_ad");

    private static final Pattern EVENT = Pattern.compile("\"t\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts on 127.0.0.1 at the port (0: any free one); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        Map<String, String> packages = new HashMap<>();
        Map<String, Map<String, String>> positions = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(APPS), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 5) {
                continue;
            }
            packages.put(f[0], f[1]);
            positions.computeIfAbsent(f[0], k -> new LinkedHashMap<>())
                    .put(f[2], "{\"app_id\":" + quote(f[3]) + ",\"position_id\":" + quote(f[4]) + "}");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service/sdk/config/home", exchange -> config(exchange, packages, positions));
        server.createContext("/report", StandInServer::report);
        server.start();
        return server;
    }

    private static void config(HttpExchange exchange, Map<String, String> packages,
                               Map<String, Map<String, String>> positions) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String appId = query.get("app_id");
        String pkg = query.get("pkg");
        String body;
        if (!packages.containsKey(appId)) {
            body = "{\"code\":10001,\"message\":" + quote("unknown app_id " + appId) + "}";
        } else if (!packages.get(appId).equals(pkg)) {
            body = "{\"code\":10002,\"message\":" + quote("package " + pkg + " is not app " + appId + "'s") + "}";
        } else {
            StringBuilder data = new StringBuilder("{\"app_id\":" + quote(appId));
            positions.get(appId).forEach((type, position) -> data.append(",").append(quote(type)).append(":").append(position));
            body = "{\"code\":10000,\"message\":\"ok\",\"data\":" + data + "}}";
        }
        answer(exchange, 200, body);
    }

    /** Takes a Base64 JSON payload whose t is a known event; refuses anything else. */
    private static void report(HttpExchange exchange) throws IOException {
        String payload;
        try {
            payload = new String(Base64.getDecoder().decode(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            answer(exchange, 400, "not Base64");
            return;
        }
        Matcher event = EVENT.matcher(payload);
        if (!"POST".equals(exchange.getRequestMethod()) || !event.find() || !EVENTS.contains(event.group(1))) {
            answer(exchange, 400, "refused");
            return;
        }
        System.out.println("report " + event.group(1) + ": " + payload);
        answer(exchange, 200, "ok");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String s) {
        return "\"" + String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
