// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.renderer;

public class RenderType {
    /**
     * Only these two types exist here, each holding just a name.
     */
    private static final RenderType SOLID = new RenderType("solid"), TRANSLUCENT = new RenderType("translucent");
    private final String name;

    protected RenderType(String name) { this.name = name; }

    public static RenderType solid() { return SOLID; }
    public static RenderType translucent() { return TRANSLUCENT; }
    @Override public String toString() { return name; }
}
