// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributeSupplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private int deathTime;
    protected boolean jumping;
    private LivingEntity lastHurtByMob;
    private Player lastHurtByPlayer;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributeSupplier = DefaultAttributes.getSupplier(type);
        if (attributeSupplier == null) throw new IllegalStateException("No attributes registered for " + type);
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
    }
    public AttributeInstance getAttribute(Holder<Attribute> a) { return attributes.computeIfAbsent(a.value(), k -> attributeSupplier.createInstance(a)); }
    public double getAttributeValue(Holder<Attribute> a) { return getAttribute(a).getValue(); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }
    private Holder<MobEffect> keyOf(Holder<MobEffect> h) {
        for (Holder<MobEffect> k : activeEffects.keySet()) if (k.value() == h.value()) return k;
        return null;
    }
    public boolean hasEffect(Holder<MobEffect> h) { return keyOf(h) != null; }
    public MobEffectInstance getEffect(Holder<MobEffect> h) { return activeEffects.get(keyOf(h)); }
    /**
     * Never asks whether the entity can be affected, so no effect is refused, unlike Minecraft.
     */
    public boolean addEffect(MobEffectInstance e) {
        MobEffectInstance old = getEffect(e.getEffect());
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, e));
        boolean changed = old == null || old.update(e);
        if (old == null) activeEffects.put(e.getEffect(), e);
        if (changed && !level().isClientSide()) {
            MobEffectInstance cur = old == null ? e : old;
            cur.getEffect().value().removeAttributeModifiers(this);
            cur.getEffect().value().addAttributeModifiers(this, cur.getAmplifier());
        }
        e.onEffectStarted(this);
        return changed;
    }
    public boolean removeEffect(Holder<MobEffect> h) {
        if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, h)).isCanceled() || keyOf(h) == null) return false;
        onEffectRemoved(activeEffects.remove(keyOf(h)));
        return true;
    }
    protected void onEffectRemoved(MobEffectInstance e) { if (!level().isClientSide()) e.getEffect().value().removeAttributeModifiers(this); }
    protected void tickEffects() {
        for (MobEffectInstance e : new ArrayList<>(activeEffects.values())) {
            if (getEffect(e.getEffect()) == e && !e.tick(this) && getEffect(e.getEffect()) == e) {
                if (!level().isClientSide()) NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, e));
                activeEffects.remove(keyOf(e.getEffect()));
                onEffectRemoved(e);
            }
        }
    }
    @Override public void baseTick() {
        super.baseTick();
        tickEffects();
        if (isDeadOrDying() && !(this instanceof Player) && ++deathTime >= 20) discard();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }
    /**
     * Does nothing in this stub; Minecraft starts the arm-swing animation.
     */
    public void swing(InteractionHand hand) {}
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    /**
     * Takes the full amount straight off health, with no armor, effect or invulnerability-tick
     * reduction, unlike Minecraft.
     */
    @Override public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || isDeadOrDying() || level().isClientSide()) return false;
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled()) return false;
        if (source.getEntity() instanceof LivingEntity le) lastHurtByMob = le;
        if (source.getEntity() instanceof Player p) lastHurtByPlayer = p;
        setHealth(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }
    /**
     * Unlike Minecraft, nothing drops and no kill is credited; only the event and the pose change
     * happen.
     */
    public void die(DamageSource source) { if (!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) setPose(Pose.DYING); }
    public void setLastHurtByMob(LivingEntity e) { lastHurtByMob = e; }
    public void setLastHurtByPlayer(Player p) { lastHurtByPlayer = p; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }

    public boolean isSleeping() { return sleepingPos != null; }
    public void startSleeping(BlockPos pos) { sleepingPos = pos; setPose(Pose.SLEEPING); setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5); }
    public void stopSleeping() { sleepingPos = null; setPose(Pose.STANDING); }
    @Override public EntityDimensions getDimensions(Pose pose) { return pose == Pose.SLEEPING ? EntityDimensions.fixed(0.2F, 0.2F) : super.getDimensions(pose); }
}
