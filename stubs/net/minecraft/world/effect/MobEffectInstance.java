// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration, amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    /**
     * Ambient, visible and showIcon are dropped; the real class keeps them.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this(effect, duration, amplifier); }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean is(Holder<MobEffect> h) { return h.value() == effect.value(); }
    public boolean update(MobEffectInstance o) {
        if (o.amplifier < amplifier || o.amplifier == amplifier && o.duration <= duration) return false;
        amplifier = o.amplifier;
        duration = o.duration;
        return true;
    }
    public boolean tick(LivingEntity entity) {
        if (duration > 0 && effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) entity.removeEffect(effect);
        // No infinite duration here: the real class never ends a duration of -1.
        return --duration > 0;
    }
    public void onEffectStarted(LivingEntity entity) { effect.value().onEffectStarted(entity, amplifier); }
    @Override public String toString() { return effect.value().getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
