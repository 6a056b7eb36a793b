/*
 * Stand-in for the app's config server, on the JDK's HTTP server at 127.0.0.1, the address and port
 * of the app's AD_CONFIG and UPDATE_COUNT strings. /ad_config answers the entries that
 * ads_config.json beside this file holds for the posted packagename (an unknown package gets none);
 * /update_count counts the posts of each packagename; /img/ serves the placeholder images of the
 * img folder beside this file, which the entries point at.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigServer {
    public static final int PORT = 8765;
    static final Path DIR = Paths.get("stubs/server/configserver");

    private final HttpServer server;
    private final Map<String, Integer> installs = new ConcurrentHashMap<>();

    public ConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/ad_config", exchange -> {
            String packagename = form(exchange).get("packagename");
            String data = new String(Files.readAllBytes(DIR.resolve("ads_config.json")), StandardCharsets.UTF_8);
            JSONArray entries;
            try {
                entries = packagename == null ? null : new JSONObject(data).optJSONArray(packagename);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            answer(exchange, "application/json", (entries == null ? "[]" : entries.toString()).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/update_count", exchange -> {
            String packagename = form(exchange).get("packagename");
            String success = "0";
            if (packagename != null && !packagename.isEmpty()) {
                installs.merge(packagename, 1, Integer::sum);
                success = "1";
            }
            answer(exchange, "application/json", ("{\"success\":" + success + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", exchange -> {
            Path image = DIR.resolve("img").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image)) {
                answer(exchange, "image/png", Files.readAllBytes(image));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** How many install counts were posted for this packagename. */
    public int installs(String packagename) {
        return installs.getOrDefault(packagename, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
