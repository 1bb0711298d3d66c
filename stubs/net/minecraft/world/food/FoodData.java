// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

/**
 * Only drains exhaustion into saturation and then food; unlike Minecraft, tick never heals, never
 * deals starvation damage and lowers food even on peaceful.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F, exhaustionLevel;

    public void addExhaustion(float amount) { exhaustionLevel = Math.min(exhaustionLevel + amount, 40.0F); }
    public void tick(Player player) {
        if (exhaustionLevel <= 4.0F) return;
        exhaustionLevel -= 4.0F;
        if (saturationLevel > 0) saturationLevel = Math.max(saturationLevel - 1.0F, 0);
        else foodLevel = Math.max(foodLevel - 1, 0);
    }
    public float getExhaustionLevel() { return exhaustionLevel; }
}
