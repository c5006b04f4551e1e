/*
 * Shows one mod's announcement title and message in a centred box over a darkened background, with
 * a Close button back to the parent screen, an optional link button and a clickable footer text.
 * calculateBoxDimensions sizes the box from the window and an estimate of the wrapped message
 * height. init calls it to place the buttons, and render calls it again each frame before drawing.
 * mouseClicked repeats render's footer geometry so that the click area matches the area drawn as
 * hovered.
 */
package obrivia.announcements.client;

import obrivia.announcements.AnnouncementContext;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AnnouncementScreen extends Screen {
    private final Screen parentScreen;
    private final AnnouncementContext context;

    private int boxWidth;
    private int boxHeight;
    private int left;
    private int top;

    /**
     * context.data may be null, so every use of it below is guarded.
     */
    public AnnouncementScreen(Screen parentScreen, AnnouncementContext context) {
        super(Component.literal("Northwind Announcements"));
        this.parentScreen = parentScreen;
        this.context = context;
    }

    @Override
    protected void init() {
        super.init();
        // Buttons are placed from the box size, so it must be computed first; Close reopens
        // parentScreen, which fires the title screen handler again and can show the next queued
        // announcement.
        calculateBoxDimensions();

        // Add standard Close button
        this.addRenderableWidget(Button.builder(Component.literal("Close"), button -> Minecraft.getInstance().setScreen(parentScreen))
                .bounds(left + boxWidth / 2 + 10, top + boxHeight - 35, 80, 20)
                .build());

        // Add optional Link button if linkUrl is set and nonempty
        if (context.data != null && context.data.linkUrl != null && !context.data.linkUrl.isBlank()) {
            // A null or blank linkText falls back to the fixed label.
            String linkText = context.data.linkText != null && !context.data.linkText.isBlank()
                    ? context.data.linkText : "Learn More";
            // Spans from the box centre minus 90 to minus 10, leaving a 20-pixel gap before Close,
            // which starts at the centre plus 10.
            this.addRenderableWidget(Button.builder(Component.literal(linkText), button -> {
                        Util.getPlatform().openUri(context.data.linkUrl);
                    })
                    .bounds(left + boxWidth / 2 - 90, top + boxHeight - 35, 80, 20)
                    .build());
        }
    }

    /**
     * Counts lines by greedy word wrap at 380 pixels: words are added while the line fits, and an
     * overflowing word starts a new one; with lineHeight 9, a message needing three lines gives 3
     * × 11 = 33.
     */
    private void calculateBoxDimensions() {
        int messageHeight = 0;
        if (context.data != null && context.data.message != null) {
            int maxWidth = 380; // available text width within padding
            String[] words = context.data.message.split(" ");
            StringBuilder currentLine = new StringBuilder();
            int lines = 1;

            for (String word : words) {
                String testLine = currentLine.length() == 0 ? word : currentLine + " " + word;
                if (font.width(testLine) > maxWidth) {
                    lines++;
                    currentLine = new StringBuilder(word);
                } else {
                    currentLine = new StringBuilder(testLine);
                }
            }

            messageHeight = lines * (font.lineHeight + 2);
        }

        // Dynamic sizes
        boxWidth = Math.min(500, width - 40);
        // At least 200; for example, 10 lines at 11 pixels give 120 + 110 = 230.
        boxHeight = Math.max(200, 120 + messageHeight);
        // Applied after the minimum, so on a short window the 20-pixel margin wins even if the box
        // drops below 200.
        boxHeight = Math.min(boxHeight, height - 40);

        // Centres the box; with width 640, boxWidth is min(500, 600) = 500 and left is 70.
        left = (width - boxWidth) / 2;
        top = (height - boxHeight) / 2;
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Replaces the default screen background with one flat translucent fill over the whole
        // window.
        guiGraphics.fill(0, 0, this.width, this.height, 0x90000000); // Darken background
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        // Recomputed every frame from the current window size, so drawing follows the same numbers
        // as the last layout.
        calculateBoxDimensions();

        // Glow background (semi-transparent red)
        guiGraphics.fill(left - 2, top - 2, left + boxWidth + 2, top + boxHeight + 2, 0x40FF4444);

        // Main content box
        guiGraphics.fill(left, top, left + boxWidth, top + boxHeight, 0xF01A1A2E); // Dark background

        // Header bar with its bottom border
        int headerHeight = 28;
        guiGraphics.fill(left, top, left + boxWidth, top + headerHeight, 0xFF2A2A4A); // Slightly lighter box color
        // One-pixel line on the last row of the header, from top + 27 to top + 28.
        guiGraphics.fill(left, top + headerHeight - 1, left + boxWidth, top + headerHeight, 0xFF4444FF); // Border color

        // Footer bar with its top border
        int footerHeight = 20;
        guiGraphics.fill(left, top + boxHeight - footerHeight, left + boxWidth, top + boxHeight, 0xFF2A2A4A); // Slightly lighter box color
        // One-pixel line on the first row of the footer bar.
        guiGraphics.fill(left, top + boxHeight - footerHeight, left + boxWidth, top + boxHeight - footerHeight + 1, 0xFF4444FF); // Border color

        // Header
        guiGraphics.drawCenteredString(font, "§l§cNorthwind", width / 2, top + 8, 0xFFFFFF);

        // Message
        int contentTop = top + headerHeight + 10;
        int contentPadding = 20;
        int contentWidth = boxWidth - contentPadding * 2; // Use full width with padding

        if (context.data != null) {
            // Title (centered, yellow)
            if (context.data.title != null && !context.data.title.isBlank()) {
                // The section-sign codes make the title yellow and bold.
                guiGraphics.drawCenteredString(
                        font,
                        "§e§l" + context.data.title,
                        width / 2,
                        contentTop,
                        0xFFFFAA
                );
                // Moves the message down by one text line plus 8 pixels so it starts below the
                // title.
                contentTop += font.lineHeight + 8; // Padding below title
            }
            // Message
            if (context.data.message != null && !context.data.message.isBlank()) {
                // Wraps at contentWidth, so the text keeps 20 pixels of padding on each side of
                // the box.
                guiGraphics.drawWordWrap(
                        font,
                        Component.literal(context.data.message),
                        left + contentPadding,
                        contentTop,
                        contentWidth,
                        0xDDDDDD
                );
            }
        }

        // Footer
        String footerText = "© Northwind Games";
        int footerX = left + boxWidth / 2;
        int footerY = top + boxHeight - footerHeight + 6;
        int footerWidth = font.width(footerText);

        // Hover area is the centred footer text bounds widened by 2 pixels on every side;
        // mouseClicked repeats this test and both must stay in step.
        boolean hover = mouseX >= footerX - footerWidth / 2 - 2 &&
                mouseX <= footerX + footerWidth / 2 + 2 &&
                mouseY >= footerY - 2 &&
                mouseY <= footerY + font.lineHeight + 2;

        int color = hover ? 0x55FFFF : 0xAAAAAA;
        // Underlined while hovered, as a hint that the text can be clicked.
        guiGraphics.drawCenteredString(font, hover ? "§n" + footerText : footerText, footerX, footerY, color);

        // Drawn last so the buttons sit above the box fills; super.render would redraw the background.
        this.renderables.forEach(renderable -> renderable.render(guiGraphics, mouseX, mouseY, partialTick));
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Same numbers as in render; left, top and boxWidth come from the last
        // calculateBoxDimensions call.
        int footerHeight = 20;
        String footerText = "© Northwind Games";
        int footerX = left + boxWidth / 2;
        int footerY = top + boxHeight - footerHeight + 6;
        int footerWidth = font.width(footerText);

        if (mouseX >= footerX - footerWidth / 2 - 2 &&
                mouseX <= footerX + footerWidth / 2 + 2 &&
                mouseY >= footerY - 2 &&
                mouseY <= footerY + font.lineHeight + 2) {

            Util.getPlatform().openUri("https://northwind.example/");
            // Returning true stops the default handling, so the buttons do not see this click.
            return true;
        }

        // Outside the footer text, the default handling passes the click to the buttons.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        // Escape closes through the default onClose, not through the Close button's handler.
        return true;
    }

    @Override
    public boolean isPauseScreen() {
        // Opening this screen does not ask the game to pause.
        return false;
    }
}
