// Stand-in for the app's ad-config server (it can't be had): answers the ad configuration kept for
// the posted package name in data/<package name>.json beside it, and counts install posts per
// package; serves the images that those configurations link to from data/img. Listens on this
// machine only. Start: java stubs/config-server/configserver/ConfigServer.java
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigServer {

    /** The port that the app's ROOT_SERVICE and UPDATE_COUNT name. */
    public static final int PORT = 8517;

    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Map<String, Integer> installs = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Reads every data/<package name>.json (the "data" array of that package's reply). */
    public ConfigServer(Path dataDir) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                configs.put(name.substring(0, name.length() - ".json".length()), Files.readString(file));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/adconfig", exchange -> {
            String data = configs.get(packageName(exchange));
            answer(exchange, data == null ? "{\"success\":0,\"data\":[]}" : "{\"success\":1,\"data\":" + data + "}");
        });
        server.createContext("/update_count", exchange -> {
            int count = installs.merge(packageName(exchange), 1, Integer::sum);
            answer(exchange, "{\"success\":1,\"count\":" + count + "}");
        });
        server.createContext("/img/", exchange -> {
            Path image = dataDir.resolve("img").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image)) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, Files.size(image));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(image, out);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many install posts came for the package. */
    public int installs(String packageName) {
        return installs.getOrDefault(packageName, 0);
    }

    /** The packagename field of the form-encoded body; empty when it has none. */
    private static String packageName(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String found = "";
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8).equals("packagename")) {
                found = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " packagename=" + found);
        return found;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path dataDir = Paths.get(args.length > 0 ? args[0] : "stubs/config-server/data");
        ConfigServer configServer = new ConfigServer(dataDir);
        configServer.start();
        System.out.println("config server on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + PORT
                + " for " + configServer.configs.keySet());
    }
}
