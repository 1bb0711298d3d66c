// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final PathNavigation navigation;
    private boolean noAi;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); navigation = new PathNavigation(this, level); }

    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }
    public PathNavigation getNavigation() { return navigation; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    public boolean isNoAi() { return noAi; }
    /**
     * Only stores the target; NeoForge's Mob also posts a target-change event.
     */
    public void setTarget(LivingEntity target) { this.target = target; }
    public LivingEntity getTarget() { return target; }
}
