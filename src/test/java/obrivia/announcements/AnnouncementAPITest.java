/*
 * Checks that initializing the same mod id twice leaves exactly one context for it in the shared
 * registry, with an endpoint of API_URL plus "?modid=" and the id.
 */
package obrivia.announcements;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class AnnouncementAPITest {
    @Test
    void initializeTwiceGivesOneContextWithTheModIdInItsEndpoint() {
        AnnouncementAPI.initialize("twice");
        AnnouncementAPI.initialize("twice");
        // The registry is static and shared with other tests, so only this test's id is counted.
        List<AnnouncementContext> contexts = AnnouncementRegistry.all().stream().filter(c -> c.modId.equals("twice")).toList();
        assertEquals(1, contexts.size());
        assertEquals(AnnouncementAPI.API_URL + "?modid=twice", contexts.get(0).endpoint);
    }
}
