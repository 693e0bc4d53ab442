// Stand-in for the two downloader pages: answers the app's link posts from a folder of videos, on 127.0.0.1 only.
package downloader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * POST url=&lt;link&gt; to /instagram-reels-downloader.php or /twitter-video-downloader.php: the link's last path
 * segment names &lt;folder&gt;/&lt;segment&gt;.mp4; the answer holds a download link to it, or an empty div when there is
 * no such file. GET /files/&lt;name&gt; serves a file of the folder.
 * Run: java stubs/downloader/DownloaderServer.java &lt;folder&gt; [port]
 */
public final class DownloaderServer {
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        HttpHandler page = exchange -> answerPage(exchange, folder, server.getAddress().getPort());
        server.createContext("/instagram-reels-downloader.php", page);
        server.createContext("/twitter-video-downloader.php", page);
        server.createContext("/files/", exchange -> serveFile(exchange, folder));
        server.start();
        return server;
    }

    private static void answerPage(HttpExchange exchange, File folder, int port) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String name = body.substring(body.lastIndexOf('/') + 1);
        String link = "";
        if (new File(folder, name + ".mp4").isFile()) {
            link = "<a href=\"http://127.0.0.1:" + port + "/files/" + name + ".mp4\">Download</a>";
        }
        String html = "<div class=\"col-md-4 col-md-offset-4\">" + link + "</div>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange, File folder) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || !new File(args[0]).isDirectory()) {
            System.err.println("Usage: java stubs/downloader/DownloaderServer.java <folder of videos> [port, default 8088]");
            System.exit(2);
        }
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8088);
        int port = server.getAddress().getPort();
        System.out.println("Downloader pages on http://127.0.0.1:" + port + "/ serving " + new File(args[0]).getAbsolutePath());
        System.out.println("Point the app at it with -Ddownloader.host=http://127.0.0.1:" + port);
    }
}
