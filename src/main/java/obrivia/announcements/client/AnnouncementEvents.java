/*
 * Sends each client screen-opening event whose new screen is a title screen to
 * AnnouncementManager.handleTitleScreen, so fetching and showing run on every title screen
 * opening, including the one a Close button triggers.
 */
package obrivia.announcements.client;

import obrivia.announcements.AnnouncementManager;
import obrivia.announcements.DreamcraftNetworksAnnouncementsAPI;

import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Registered on the game bus for the client dist only, so no handler is registered on a dedicated
 * server.
 */
@EventBusSubscriber(modid = DreamcraftNetworksAnnouncementsAPI.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class AnnouncementEvents {
    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        if (event.getNewScreen() instanceof TitleScreen titleScreen) {
            AnnouncementManager.handleTitleScreen(titleScreen);
        }
    }
}
