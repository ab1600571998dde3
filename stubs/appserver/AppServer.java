package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (not served here): the config the app loads at start, and
 * placeholder images for icon and upload paths (a solid 64x64 PNG whose colour follows the path).
 * Run alone as {@code java stubs/appserver/AppServer.java PORT [BACKSTATE]}, or in-process with
 * {@link #start(int, int)}.
 */
public class AppServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        int backState = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        HttpServer server = start(port, backState);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port) and returns it running. */
    public static HttpServer start(int port, final int backState) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "AppServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", exchange -> {
            try {
                handle(exchange, backState);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, int backState) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
        } else if (path.equals("/config/init")) {
            String base = baseAddress(exchange);
            String json = "{\"staticUrl\": \"" + base + "\", \"backState\": " + backState
                    + ", \"updateUrl\": \"" + base + "download/app.apk\"}";
            send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/icon/")
                || (path.startsWith("/upload/") && path.endsWith(".png"))) {
            send(exchange, "image/png", placeholder(path));
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    // "http://" + the Host the request was sent to + "/"; the listening address when there is none
    private static String baseAddress(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host.replace("\\", "").replace("\"", "") + "/";
    }

    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // each channel at most 127: dark enough for white text on top
        int rgb = path.hashCode() & 0x7f7f7f;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
