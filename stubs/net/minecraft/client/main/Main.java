// Stand-in for the game's launcher, which these machines lack: it plays the game, the loader and
// the mods that opt in, against a stand-in announcement server, and prints each frame.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import northwind.AnnouncementServer;
import obrivia.announcements.AnnouncementAPI;
import obrivia.announcements.DreamcraftNetworksAnnouncementsAPI;
import obrivia.announcements.client.AnnouncementEvents;

/** Arguments: a folder of announcements, then the ids of the mods that opt in. */
public class Main {
    /** Starts the game, then reads "move X Y", "click X Y" and "esc" until the end of input. */
    public static void main(String[] args) throws Exception {
        AnnouncementServer server = new AnnouncementServer(Path.of(args[0]), 0);
        System.setProperty("announcements.url", "http://127.0.0.1:" + server.port() + "/api/announcement/");

        // The loader's part: construct the mod, then register its client subscriber on the game bus.
        new DreamcraftNetworksAnnouncementsAPI(BusBuilder.builder().build(), new ModContainer());
        NeoForge.EVENT_BUS.register(AnnouncementEvents.class);
        // The other mods' part: each opts in from its constructor.
        for (int i = 1; i < args.length; i++) AnnouncementAPI.initialize(args[i]);

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(new TitleScreen());
        int mouseX = 0;
        int mouseY = 0;
        show(minecraft, mouseX, mouseY);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("esc")) {
                minecraft.screen.keyPressed(256, 0, 0);
            } else if (words.length == 3 && (words[0].equals("move") || words[0].equals("click"))) {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (words[0].equals("click")) minecraft.screen.mouseClicked(mouseX, mouseY, 0);
            } else {
                System.out.println("commands: move X Y, click X Y, esc");
                continue;
            }
            show(minecraft, mouseX, mouseY);
        }
        server.stop();
    }

    /** Lets the fetches settle, runs the client's queued tasks, then prints the screen. */
    private static void show(Minecraft minecraft, int mouseX, int mouseY) {
        ForkJoinPool.commonPool().awaitQuiescence(30, TimeUnit.SECONDS);
        minecraft.runAllTasks();
        System.out.println("screen: " + minecraft.screen.getClass().getSimpleName());
        minecraft.screen.render(new GuiGraphics(), mouseX, mouseY, 0);
    }
}
