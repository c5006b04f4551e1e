/*
 * Fetches one announcement per registered mod from its HTTP endpoint when the title screen opens,
 * and shows enabled ones over that title screen in AnnouncementScreen. handleTitleScreen walks the
 * registry contexts and starts an async fetch for each one not yet fetched or shown this session,
 * then hands each usable result back to the client thread. There it fills the context, appends it
 * to AnnouncementQueue and opens the next queued entry. The fetched and shownThisSession flags on
 * each context, and the static queue, carry state between title screen openings until resetSession
 * clears them.
 */
package obrivia.announcements;

import com.google.gson.Gson;

import obrivia.announcements.client.AnnouncementScreen;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

public class AnnouncementManager {
    private static final Gson GSON = new Gson();

    /** Called when TitleScreen is opened. Fetch + queue announcements. */
    public static void handleTitleScreen(TitleScreen screen) {
        // One queued while another screen was open shows once this title screen is in place.
        Minecraft.getInstance().execute(() -> {
            // The runnable runs later on the client thread, so the screen is checked again then;
            // hasNext is false once every queued entry has been handed out, so nothing is shown
            // twice in a row.
            if (AnnouncementQueue.hasNext() && Minecraft.getInstance().screen instanceof TitleScreen)
                Minecraft.getInstance().setScreen(new AnnouncementScreen(screen, AnnouncementQueue.next()));
        });
        for (AnnouncementContext ctx : AnnouncementRegistry.all()) {
            if (ctx.shownThisSession || ctx.fetched) continue; // Only fetch once per session

            // Set before the request starts, so opening the title screen again while it is still
            // running does not start a second one; it stays set after a failure or a disabled
            // result, so those are not retried until resetSession.
            ctx.fetched = true;
            // data is null after a non-200 reply, any exception, or an empty body, and such
            // results are dropped here.
            fetchAnnouncement(ctx).thenAccept(data -> {
                if (data != null && data.enabled) {
                    // The context and the static queue are changed inside execute, so these writes
                    // happen on the client thread rather than on the fetch thread.
                    Minecraft.getInstance().execute(() -> {
                        ctx.data = data;
                        ctx.shownThisSession = true;
                        AnnouncementQueue.add(ctx);
                        // Show the next queued announcement while still on the title screen
                        if (Minecraft.getInstance().screen instanceof TitleScreen) {
                            // next hands out entries in arrival order, so with two mods the second
                            // result, arriving while the first is showing, waits; closing the
                            // first reopens the title screen and the check above then shows it.
                            AnnouncementContext next = AnnouncementQueue.next();
                            if (next != null && next.data != null)
                                Minecraft.getInstance().setScreen(new AnnouncementScreen(screen, next));
                        }
                    });
                }
            });
        }
    }

    /** Asynchronously fetch announcement for context. */
    public static CompletableFuture<AnnouncementData> fetchAnnouncement(AnnouncementContext ctx) {
        // supplyAsync without an executor runs on the common ForkJoinPool; every failure inside
        // becomes a null result rather than a failed future.
        return CompletableFuture.supplyAsync(() -> {
            try {
                URI uri = URI.create(ctx.endpoint);
                HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
                connection.setRequestMethod("GET");
                // Each phase gives up after 5000 ms, so a silent server ends in a caught timeout
                // and a null result.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestProperty("User-Agent", "NorthwindAnnouncementsAPI/" + ctx.modId);

                int response = connection.getResponseCode();
                if (response != HttpURLConnection.HTTP_OK) return null;

                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream())) {
                    // Try-with-resources closes the response stream after Gson reads the whole
                    // body into AnnouncementData.
                    return GSON.fromJson(reader, AnnouncementData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        });
    }

    /** Reset session. */
    public static void resetSession() {
        // Clearing both flags makes the next handleTitleScreen fetch every registered mod again;
        // data already stored on a context stays.
        for (AnnouncementContext ctx : AnnouncementRegistry.all()) {
            ctx.shownThisSession = false;
            ctx.fetched = false;
        }
        AnnouncementQueue.reset();
    }
}
