// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        defaultType = type; this.backgroundColor = backgroundColor; this.highlightColor = highlightColor;
    }
    public EntityType<?> getType(ItemStack stack) { return defaultType; }
    public int getColor(int layer) { return layer == 0 ? backgroundColor : highlightColor; }
    /**
     * Returns CONSUME on the client too, where Minecraft returns SUCCESS, and a click on a spawner
     * is not handled.
     */
    @Override public InteractionResult useOn(UseOnContext ctx) {
        if (ctx.getLevel() instanceof ServerLevel level && defaultType.spawn(level, ctx.getClickedPos().relative(ctx.getClickedFace()), MobSpawnType.SPAWN_EGG) != null)
            ctx.getItemInHand().shrink(1);
        return InteractionResult.CONSUME;
    }
}
