// Stand-in for the loader's ScreenEvent, which these machines lack.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

/** Events the game posts about its screens. */
public abstract class ScreenEvent extends Event {
    /** Posted on the game bus when a screen is about to open. */
    public static class Opening extends ScreenEvent {
        /**
         * Unlike the loader's, this cannot be cancelled or replaced.
         */
        private final Screen newScreen;

        public Opening(Screen newScreen) {
            this.newScreen = newScreen;
        }

        /** The screen being opened. */
        public Screen getNewScreen() {
            return newScreen;
        }
    }
}
