/*
 * Tests announcement fetching and its path to the title screen. The fetch helper serves one fixed
 * answer from a throwaway loopback server and checks the parsed result, the User-Agent sent, and
 * that an error status, a non-JSON body or a stopped server give null. The session test serves one
 * JSON file per mod through AnnouncementServer on API_URL's port and registers the event
 * listeners. It then opens the title screen, waits for the fetches, drains the client's task queue
 * and asserts on the screen and on each context's shownThisSession. It also checks that nothing is
 * fetched twice in a session until resetSession.
 */
package obrivia.announcements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.neoforge.common.NeoForge;
import northwind.AnnouncementServer;
import obrivia.announcements.client.AnnouncementEvents;
import obrivia.announcements.client.AnnouncementScreen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnnouncementManagerTest {
    /**
     * The server's handler adds to this list on its own thread while the test thread reads it,
     * hence a concurrent list; it records one entry for each request that arrives.
     */
    private final List<String> userAgents = new CopyOnWriteArrayList<>();

    /** Fetches for mod "tester" from a loopback server that gives one answer, or none at all. */
    private AnnouncementData fetch(int status, String body, boolean down) throws Exception {
        // Port 0 takes a free port, so runs never clash; the backlog of 0 leaves the queue length
        // to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The endpoint is built from the port actually bound, because the port is not known until
        // start.
        AnnouncementContext ctx = new AnnouncementContext("tester", "http://127.0.0.1:" + server.getAddress().getPort() + "/?modid=tester");
        // With down set, the server stops before the request so the connection fails, which
        // exercises the fetch's failure path instead of an HTTP error.
        if (down) server.stop(0);
        try {
            // get() blocks until the fetch's future completes, so each case is checked
            // synchronously.
            return AnnouncementManager.fetchAnnouncement(ctx).get();
        } finally {
            // Stopping here also covers get() throwing, so no server outlives the call.
            server.stop(0);
        }
    }

    @Test
    void fetchParsesTheAnnouncementAndNamesTheModInTheUserAgent() throws Exception {
        AnnouncementData data = fetch(200, "{\"enabled\":true,\"title\":\"T\",\"message\":\"M\",\"linkUrl\":\"U\",\"linkText\":\"L\"}", false);
        assertTrue(data.enabled);
        assertEquals(List.of("T", "M", "U", "L"), List.of(data.title, data.message, data.linkUrl, data.linkText));
        // Exactly one request arrived, and its agent string ends with the mod id from the context.
        assertEquals(List.of("NorthwindAnnouncementsAPI/tester"), userAgents);
    }

    @Test
    void fetchGivesNullForAnErrorStatusABodyThatIsNotJsonOrAServerThatIsDown() throws Exception {
        assertNull(fetch(500, "{\"enabled\":true}", false));
        assertNull(fetch(200, "not json", false));
        assertNull(fetch(200, "{\"enabled\":true}", true));
    }

    /** Lets the fetches finish, then runs what they handed to the client thread. */
    private static void openTitleScreen(Minecraft minecraft) {
        minecraft.setScreen(new TitleScreen());
        // Waits up to 30 seconds for the common pool to go idle so fetches running there have
        // finished, then runs what they queued through Minecraft.execute.
        ForkJoinPool.commonPool().awaitQuiescence(30, TimeUnit.SECONDS);
        minecraft.runAllTasks();
    }

    @Test
    void titleScreenShowsAnEnabledAnnouncementOnceASession(@TempDir Path folder) throws Exception {
        // The server takes API_URL's port so the endpoints that initialize builds reach it.
        AnnouncementServer server = new AnnouncementServer(folder, URI.create(AnnouncementAPI.API_URL).getPort());
        Files.writeString(folder.resolve("alpha.json"), "{\"enabled\":true,\"title\":\"Alpha\"}");
        Files.writeString(folder.resolve("beta.json"), "{\"enabled\":false,\"title\":\"Beta\"}");
        Files.writeString(folder.resolve("gamma.json"), "{\"enabled\":true,\"title\":\"Gamma\"}");
        NeoForge.EVENT_BUS.register(AnnouncementEvents.class);
        for (String modId : List.of("alpha", "beta", "gamma")) AnnouncementAPI.initialize(modId);
        // Each mod was already initialized, so register is expected to hand back that same
        // context, which lets the test read its flags.
        AnnouncementContext alpha = AnnouncementRegistry.register("alpha");
        AnnouncementContext beta = AnnouncementRegistry.register("beta");
        AnnouncementContext gamma = AnnouncementRegistry.register("gamma");
        Minecraft minecraft = Minecraft.getInstance();

        openTitleScreen(minecraft);
        assertInstanceOf(AnnouncementScreen.class, minecraft.screen);
        // Alpha and gamma are enabled and beta is not, so only the first two are marked shown.
        assertTrue(alpha.shownThisSession && gamma.shownThisSession);
        assertFalse(beta.shownThisSession);
        // The other one came while the first was open, so it shows on the next opening.
        openTitleScreen(minecraft);
        assertInstanceOf(AnnouncementScreen.class, minecraft.screen);

        // Beta turns on, but this session has fetched it already.
        Files.delete(folder.resolve("alpha.json"));
        Files.writeString(folder.resolve("beta.json"), "{\"enabled\":true,\"title\":\"Beta\"}");
        openTitleScreen(minecraft);
        // All three mods were fetched in this session, so the changed files go unread and the
        // plain title screen stays.
        assertInstanceOf(TitleScreen.class, minecraft.screen);

        // After the reset, a new opening fetches again: beta is now enabled and shown, and alpha
        // gets 404 and is not shown.
        AnnouncementManager.resetSession();
        openTitleScreen(minecraft);
        server.stop();
        assertInstanceOf(AnnouncementScreen.class, minecraft.screen);
        assertTrue(beta.shownThisSession);
        assertFalse(alpha.shownThisSession);
    }
}
