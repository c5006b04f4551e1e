package obrivia.announcements;

/**
 * Static entry point other mods use to opt in to title-screen announcements.
 */
public class AnnouncementAPI {
    // The system property announcements.url points the mod at another server, read once at load.
    public static final String API_URL = System.getProperty("announcements.url", "https://announcements.northwind.example/api/announcement/");

    /**
     * Call from mod constructor to register your modId with the API.
     * @param modId Your mod's ID (e.g. "cattlequest").
     */
    public static void initialize(String modId) {
        // Repeat calls with the same modId reuse one context, so a mod is never fetched or queued
        // twice.
        AnnouncementRegistry.register(modId);
    }
}
