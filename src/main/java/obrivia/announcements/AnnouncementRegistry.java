package obrivia.announcements;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AnnouncementRegistry {
    private static final Map<String, AnnouncementContext> CONTEXTS = new HashMap<>();

    /** Register a new mod context (safe to call multiple times). */
    public static AnnouncementContext register(String modId) {
        // The endpoint is fixed at registration; the id is appended unencoded as the modid query
        // value.
        return CONTEXTS.computeIfAbsent(modId, id -> new AnnouncementContext(id, AnnouncementAPI.API_URL + "?modid=" + id));
    }

    /** Get all contexts (for title screen loop, etc). */
    public static Collection<AnnouncementContext> all() {
        // Returns the live map view, so callers iterating it see later registrations and must not
        // register during iteration.
        return CONTEXTS.values();
    }
}
