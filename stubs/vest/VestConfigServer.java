// Replacement for the vest config service that vest_url names, which can't be had here: a small
// JDK-only HTTP server on this machine. GET /api/vest/config?vestId=..&channelId=.. answers
// {"data":{"code":..,"domain":{"game":..}}} for a vest and channel in its data file, and
// {"data":null} otherwise. Data file lines: vestId channelId code gameDomain.
// Run: java -cp target/classes vest.VestConfigServer PORT [DATA_FILE]
package vest;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class VestConfigServer {
    public static final String PATH = "/api/vest/config";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/vest/vest-config.txt");
        System.out.println("vest config service on http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    /** Starts the server on 127.0.0.1 at port (0 picks a free one). */
    public static HttpServer start(int port, String dataFile) throws IOException {
        Map<String, String[]> configs = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 4 && !parts[0].startsWith("#")) {
                configs.put(parts[0] + "&" + parts[1], new String[]{parts[2], parts[3]});
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String[] config = configs.get(query.get("vestId") + "&" + query.get("channelId"));
            String body = config == null ? "{\"data\":null}"
                    : "{\"data\":{\"code\":\"" + config[0] + "\",\"domain\":{\"game\":\"" + config[1] + "\"}}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
