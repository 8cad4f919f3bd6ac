// Replacement for the ad-settings server that SplashActivity asks (add_list.php). It answers each
// request for that path with the settings line of its package_name, and {"status":"false"} for a
// package the settings file does not hold. The app reaches it as its HTTP proxy
// (http.proxyHost/http.proxyPort on this machine), so the URL in SplashActivity stays as written.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AdSettingsServer {
    private final HttpServer server;

    /**
     * settings holds one line a package: package.name={the JSON answer}. It is read on each request.
     */
    public AdSettingsServer(final File settings) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/live-app/book_app/service/add_list.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Properties answers = new Properties();
                try (InputStream in = new FileInputStream(settings)) {
                    answers.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
                String packageName = "";
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("package_name=")) {
                        packageName = URLDecoder.decode(pair.substring("package_name=".length()), "UTF-8");
                    }
                }
                byte[] body = answers.getProperty(packageName, "{\"status\":\"false\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /**
     * Points the JVM's plain HTTP traffic at this server.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * The proxy settings stay, so that later requests are refused as by a server that is down.
     */
    public void stop() {
        server.stop(0);
    }
}
