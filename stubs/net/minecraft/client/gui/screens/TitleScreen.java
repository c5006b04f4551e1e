// Stand-in for the game's title screen, which these machines lack.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The game's main menu. */
public class TitleScreen extends Screen {
    /**
     * No buttons here, unlike the game's menu.
     */
    public TitleScreen() {
        super(Component.literal("Title"));
    }
}
