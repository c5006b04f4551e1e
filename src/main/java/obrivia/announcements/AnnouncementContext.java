package obrivia.announcements;

/**
 * One registered mod: where its announcement is fetched from, its per-session flags and the
 * announcement once loaded.
 */
public class AnnouncementContext {
    public final String modId;
    public final String endpoint;
    public boolean fetched;
    public boolean shownThisSession;
    /**
     * Stays null until a fetch gives an announcement; the queue skips contexts without one.
     */
    public AnnouncementData data;

    public AnnouncementContext(String modId, String endpoint) {
        this.modId = modId;
        this.endpoint = endpoint;
    }
}
