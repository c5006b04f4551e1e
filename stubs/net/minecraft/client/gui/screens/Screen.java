// Stand-in for the game's Screen, which these machines lack.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** A full-window screen holding widgets. */
public abstract class Screen {
    public int width;
    public int height;
    protected Font font;
    public final List<Button> renderables = new ArrayList<>();

    /**
     * The title is ignored here; the game's Screen keeps it.
     */
    protected Screen(Component title) {
    }

    /** Sizes the screen and lays it out anew, as the game does on opening and on resize. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
        this.font = minecraft.font;
        renderables.clear();
        init();
    }

    /** Adds this screen's widgets. */
    protected void init() {
    }

    /** Adds a widget that is drawn and clicked with the screen. */
    protected Button addRenderableWidget(Button widget) {
        renderables.add(widget);
        return widget;
    }

    /** Draws behind the screen's content. */
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Draws the background, then the screen's widgets. */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The base renderBackground draws nothing here; the game's draws a backdrop.
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        for (Button widget : renderables) widget.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** Hands a click to the widget under it. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button widget : renderables) {
            if (widget.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    /** Escape (GLFW key 256) closes the screen where it allows that. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256 || !shouldCloseOnEsc()) return false;
        onClose();
        return true;
    }

    /** Whether Escape closes this screen. */
    public boolean shouldCloseOnEsc() {
        return true;
    }

    /** Leaves this screen. */
    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }

    /** Whether a world behind this screen pauses. */
    public boolean isPauseScreen() {
        return true;
    }
}
