/*
 * Stand-in for the vendor's web server (stubs/server). Not the vendor's code: a small local
 * replacement so that the updater, the plugin downloader and the support form can run on a
 * machine without network. The program reaches it through the JVM's http proxy properties
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>); the host name of a request is ignored.
 *
 * GET  <path>                  answers the file <folder>/<path> (the query is ignored), 404 if absent.
 * POST .../logfiles.php        takes the Base64 body of the support form, stores the decoded request
 *                              as <store>/logfiles-<n>.xml and answers <response>text</response>.
 *
 * Start: java stubs/server/StandInServer.java <folder> [port, default 8089] [store dir, default received]
 * Port 0 picks a free port; the chosen port is printed as "listening on 127.0.0.1:<port>".
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    private final File folder;
    private final File store;
    private final AtomicInteger receipts = new AtomicInteger();
    private HttpServer server;

    public StandInServer(File folder, File store) {
        this.folder = folder.getAbsoluteFile();
        this.store = store.getAbsoluteFile();
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/logfiles.php")) {
                receiveLogfiles(ex);
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                sendFile(ex, path);
            } else {
                answer(ex, 405, "text/plain", "method not allowed");
            }
        } finally {
            ex.close();
        }
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        File file = new File(folder, path).getCanonicalFile();
        if (!file.toPath().startsWith(folder.toPath()) || !file.isFile()) {
            answer(ex, 404, "text/html", "<html><body>404 Not Found</body></html>");
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : data.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private void receiveLogfiles(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String request;
        try {
            request = new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            answer(ex, 400, "text/xml", "<response>The request could not be read.</response>");
            return;
        }
        if (!request.contains("<request>")) {
            answer(ex, 400, "text/xml", "<response>The request could not be read.</response>");
            return;
        }
        store.mkdirs();
        int receipt = receipts.incrementAndGet();
        File target = new File(store, "logfiles-" + receipt + ".xml");
        Files.write(target.toPath(), request.getBytes(StandardCharsets.UTF_8));
        System.out.println("stored " + target);
        answer(ex, 200, "text/xml", "<?xml version=\"1.0\"?><response>Thank you. Your log files were received (receipt "
                + receipt + ").</response>");
    }

    private static void answer(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=UTF-8";
        if (n.endsWith(".xml") || n.endsWith(".php")) return "text/xml; charset=UTF-8";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/server/StandInServer.java <folder> [port] [store dir]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        File store = new File(args.length > 2 ? args[2] : "received");
        int bound = new StandInServer(new File(args[0]), store).start(port);
        System.out.println("listening on 127.0.0.1:" + bound + ", serving " + new File(args[0]).getAbsolutePath()
                + ", storing posts in " + store.getAbsolutePath());
    }
}
