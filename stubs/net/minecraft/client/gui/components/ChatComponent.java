// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class ChatComponent {
    private final Minecraft minecraft;
    private final List<Component> messages = new ArrayList<>();

    public ChatComponent(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Messages pile up without limit here; Minecraft keeps only the latest hundred.
     */
    public void addMessage(Component message) { messages.add(message); }
    public List<Component> getMessages() { return messages; }
    private int bottom() { return minecraft.getWindow().getGuiScaledHeight() - 40; }
    public int lineY(int index) { return bottom() - 9 * (messages.size() - index) + 4; }

    public Style getClickedComponentStyleAt(double x, double y) {
        int line = (int) ((bottom() - y) / 9);
        // Every character counts as 6 pixels wide here, not its real glyph width.
        return y >= bottom() || x < 4 || line >= messages.size() ? null : styleAt(messages.get(messages.size() - 1 - line), (int) ((x - 4) / 6));
    }

    private static Style styleAt(Component c, int i) {
        int own = Font.strip(c.getString()).length();
        for (Component s : c.getSiblings()) own -= Font.strip(s.getString()).length();
        if (i < own) return c.getStyle();
        i -= own;
        for (Component s : c.getSiblings()) {
            int len = Font.strip(s.getString()).length();
            if (i < len) return styleAt(s, i);
            i -= len;
        }
        return null;
    }
}
