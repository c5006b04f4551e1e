// Stand-in for the game's renderer, which these machines lack: each call prints one line instead.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Draws onto the screen by printing what would be drawn. */
public class GuiGraphics {
    /** A rectangle in one colour. */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        System.out.printf("fill %d,%d to %d,%d #%08X%n", minX, minY, maxX, maxY, color);
    }

    /** One line of text centred on x. */
    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        System.out.printf("text centred on %d,%d #%06X: %s%n", x, y, color, text);
    }

    /** Text wrapped to a width. */
    public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) {
        System.out.printf("text at %d,%d wrapped to %d #%06X: %s%n", x, y, lineWidth, color, text.getString());
    }
}
