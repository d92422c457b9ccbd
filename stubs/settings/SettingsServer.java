package settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the settings server's get_app.php, which can't be reached from here. It serves
 * POST /api/get_app.php on 127.0.0.1: the posted form field app_id is looked up in a data file
 * (stubs/apps.json) and answered as {"app_details": {...}}; an unknown app_id gets an answer
 * without app_details.
 */
public class SettingsServer {
    final HttpServer server;

    public SettingsServer(String dataFile) throws IOException {
        JsonObject apps;
        try (Reader reader = new FileReader(dataFile)) {
            apps = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/get_app.php", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String appId = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("app_id")) {
                    appId = URLDecoder.decode(pair[1], "UTF-8");
                }
            }
            JsonObject answer = new JsonObject();
            if (appId != null && apps.has(appId)) {
                answer.add("app_details", apps.get(appId));
            } else {
                answer.addProperty("error", "unknown app_id");
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give Utils.GET_APP. */
    public String getAppUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/get_app.php";
    }
}
