// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public String getValue() { return value; }

    public enum Action { RUN_COMMAND }
}
