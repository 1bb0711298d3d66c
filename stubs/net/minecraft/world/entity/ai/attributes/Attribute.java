// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue, min, max;

    protected Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.descriptionId = descriptionId; this.defaultValue = defaultValue; this.min = min; this.max = max;
    }
    public double getDefaultValue() { return defaultValue; }
    public String getDescriptionId() { return descriptionId; }
    /**
     * Clamps the way Minecraft's ranged attribute does, but the range is kept on this class.
     */
    public double sanitizeValue(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
