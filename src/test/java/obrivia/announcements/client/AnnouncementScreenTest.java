/*
 * Tests AnnouncementScreen's layout and clicks by opening it over a title screen and reading the
 * lines the renderer prints for each frame. The checks cover the link button's text and URL rules,
 * the background being drawn under the box, the Close button and the footer, and box height
 * growing with the message.
 */
package obrivia.announcements.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import obrivia.announcements.AnnouncementContext;
import obrivia.announcements.AnnouncementData;
import org.junit.jupiter.api.Test;

// At 427×240 the box spans 20..407 × 20..220: the link button 123..203 and Close 223..303, both at
// y 185..205, and the footer text centred on 213 at y 206.
class AnnouncementScreenTest {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();

    private static void open(TitleScreen parent, String message, String linkUrl, String linkText) {
        AnnouncementContext ctx = new AnnouncementContext("screen", "unused");
        ctx.data = new AnnouncementData();
        ctx.data.message = message;
        ctx.data.linkUrl = linkUrl;
        ctx.data.linkText = linkText;
        MINECRAFT.setScreen(new AnnouncementScreen(parent, ctx));
    }

    /** What an action prints through the stand-in renderer and browser. */
    private static String printed(Runnable action) {
        // Output is redirected only while the action runs and restored in finally, so a failing
        // action still gives System.out back.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8).trim();
    }

    private static String drawn() {
        // Each draw call prints one line, so the returned text lists a frame's fills and texts in
        // drawing order.
        return printed(() -> MINECRAFT.screen.render(new GuiGraphics(), 0, 0, 0));
    }

    @Test
    void linkButtonNeedsAUrlAndFallsBackToLearnMore() {
        // A blank link text falls back to the "Learn More" label.
        open(new TitleScreen(), "Hi", "https://link.example/", " ");
        assertTrue(drawn().contains(": Learn More"));
        // A blank URL gives no link button at all, even though a text is set.
        open(new TitleScreen(), "Hi", " ", "Visit");
        assertFalse(drawn().contains("Visit"));
    }

    @Test
    void theBackgroundStaysBehindTheBox() {
        open(new TitleScreen(), "Hi", null, null);
        String frame = drawn();
        // The last background fill must come before the box fill, so nothing of the background
        // lands over the box.
        assertTrue(frame.lastIndexOf("#90000000") < frame.indexOf("#F01A1A2E"));
    }

    @Test
    void closeReturnsToTheParentAndLinkAndFooterOpenTheirAddresses() {
        TitleScreen parent = new TitleScreen();
        open(parent, "Hi", "https://link.example/", "Visit");
        // (163, 195) falls inside the link button (123..203 × 185..205), so clicking it opens the
        // announcement's URL.
        assertEquals("open https://link.example/", printed(() -> MINECRAFT.screen.mouseClicked(163, 195, 0)));
        // (213, 210) hits the footer text at y 206, which opens its own fixed address.
        assertEquals("open https://northwind.example/", printed(() -> MINECRAFT.screen.mouseClicked(213, 210, 0)));
        // (263, 195) falls inside Close (223..303), which returns to the given parent.
        MINECRAFT.screen.mouseClicked(263, 195, 0);
        assertSame(parent, MINECRAFT.screen);
    }

    private static int boxHeight(String message) {
        open(new TitleScreen(), message, null, null);
        // A taller window, since at 240 pixels high every box is cut to 200.
        MINECRAFT.screen.init(MINECRAFT, 427, 480);
        // The box fill spans x 20..407; the two groups are its top and bottom y, and the height is
        // bottom minus top.
        Matcher box = Pattern.compile("fill 20,(\\d+) to 407,(\\d+) #F01A1A2E").matcher(drawn());
        assertTrue(box.find());
        return Integer.parseInt(box.group(2)) - Integer.parseInt(box.group(1));
    }

    @Test
    void aLongMessageGivesATallerBox() {
        // A message of 1000 characters must wrap onto more lines than a one-word message and give
        // a taller box.
        assertTrue(boxHeight("word ".repeat(200)) > boxHeight("Short."));
    }
}
