/*
 * Keeps announcements waiting to be shown as one static list with a read cursor: add appends, next
 * hands entries out in insertion order, and reset empties both.
 */
package obrivia.announcements;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementQueue {
    private static final List<AnnouncementContext> QUEUE = new ArrayList<>();
    private static int index = 0;

    public static void add(AnnouncementContext ctx) {
        if (ctx.data != null) QUEUE.add(ctx);
    }

    public static boolean hasAny() {
        return !QUEUE.isEmpty();
    }

    /** Whether next() has an entry it has not given out yet. */
    public static boolean hasNext() {
        return index < QUEUE.size();
    }

    public static AnnouncementContext next() {
        if (QUEUE.isEmpty()) return null;
        // Past the end the cursor wraps to zero, so with entries A and B the calls give A, B, then
        // A again.
        if (index >= QUEUE.size()) index = 0;
        return QUEUE.get(index++);
    }

    public static void reset() {
        QUEUE.clear();
        index = 0;
    }
}
