/* Stand-in for the ad network's server on CONFIG_URL's port: GET answers stubs/sdkConfig.json,
   POST answers 200 and keeps the path and body. */
package mobi.oneway.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.oneway.export.d.AppConstants;

public class AdServer implements HttpHandler {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(AppConstants.CONFIG_URL).getPort()), 0);
        server.createContext("/", this);
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = new byte[0];
        if ("POST".equals(exchange.getRequestMethod())) {
            received.add(exchange.getRequestURI() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
        } else {
            body = Files.readAllBytes(Paths.get("stubs/sdkConfig.json"));
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
