// Stand-in for the game's Component, which these machines lack.
package net.minecraft.network.chat;

/** A piece of text shown on screen. */
public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    /** Text shown as it is written. */
    public static Component literal(String text) {
        return new Component(text);
    }

    /** The text itself. */
    public String getString() {
        return text;
    }
}
