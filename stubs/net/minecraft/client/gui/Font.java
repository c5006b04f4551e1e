// Stand-in for the game's Font, which these machines lack.
package net.minecraft.client.gui;

/** Measures text as the game's font does: 6 pixels a character, 9 a line. */
public class Font {
    public final int lineHeight = 9;

    /** The text's width in pixels; a § code and the character after it take none. */
    public int width(String text) {
        int width = 0;
        // The game's glyphs vary in width.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else width += 6;
        }
        return width;
    }
}
