// Stand-in for the announcement server, which these machines lack: serves FOLDER/ID.json on loopback.
package northwind;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

/** Answers GET /api/announcement/?modid=ID with the file ID.json from its folder, or 404. */
public class AnnouncementServer {
    private final HttpServer server;

    /** Starts serving the folder on a loopback port; 0 takes a free one. */
    public AnnouncementServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/announcement/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            Path file = folder.resolve((query == null ? "" : query.replaceFirst("^modid=", "")) + ".json");
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops serving. */
    public void stop() {
        server.stop(0);
    }
}
