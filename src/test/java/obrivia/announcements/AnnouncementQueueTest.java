/*
 * Checks that the queue's next() cycles round-robin over contexts that have data, skipping any
 * whose data is null, and that reset empties it so hasAny() is false and next() gives null.
 */
package obrivia.announcements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class AnnouncementQueueTest {
    @Test
    void nextWrapsRoundRobinSkippingContextsWithoutDataUntilReset() {
        // The queue is static, so it is cleared first against entries left by other tests.
        AnnouncementQueue.reset();
        AnnouncementContext a = new AnnouncementContext("a", "unused");
        AnnouncementContext b = new AnnouncementContext("b", "unused");
        a.data = new AnnouncementData();
        b.data = new AnnouncementData();
        AnnouncementQueue.add(a);
        AnnouncementQueue.add(new AnnouncementContext("none", "unused"));
        AnnouncementQueue.add(b);
        // The middle context has no data, so three calls give a, b, then wrap back to a.
        assertEquals(List.of(a, b, a), List.of(AnnouncementQueue.next(), AnnouncementQueue.next(), AnnouncementQueue.next()));

        AnnouncementQueue.reset();
        assertFalse(AnnouncementQueue.hasAny());
        assertNull(AnnouncementQueue.next());
    }
}
