// Stand-in for the game's client, which these machines lack.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client: its current screen and the tasks queued for its thread. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Screen screen;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** The one client. */
    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens a screen; null opens the title screen, since no world is ever loaded here. */
    public void setScreen(Screen screen) {
        if (screen == null) screen = new TitleScreen();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen));
        // Unlike the game, a cancelled or replaced opening is not honoured.
        this.screen = screen;
        // The default 854×480 window at GUI scale 2.
        screen.init(this, 427, 240);
    }

    /** Queues a task for the client thread; safe from any thread. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, as the client's loop does each frame. */
    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
