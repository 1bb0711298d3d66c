// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Holder<Attribute>, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation op) {
        modifiers.put(attribute, new AttributeModifier(id, amount, op));
        return this;
    }
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public void onEffectStarted(LivingEntity entity, int amplifier) {}
    /**
     * Returns null, whereas the real method builds a coloured particle option from the effect.
     */
    public ParticleOptions createParticleOptions(MobEffectInstance effect) { return null; }
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = entity.getAttribute(a);
            if (i != null) i.addOrUpdateTransientModifier(new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation()));
        });
    }
    public void removeAttributeModifiers(LivingEntity entity) {
        modifiers.forEach((a, m) -> { AttributeInstance i = entity.getAttribute(a); if (i != null) i.removeModifier(m.id()); });
    }
    public String getDescriptionId() {
        ResourceLocation k = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return k == null ? "effect.unregistered" : "effect." + k.getNamespace() + "." + k.getPath();
    }
}
