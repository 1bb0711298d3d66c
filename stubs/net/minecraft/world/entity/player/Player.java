// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    public AbstractContainerMenu containerMenu;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        uuid = gameProfile.getId();
        setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        setYRot(yRot);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1F);
    }
    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    /**
     * Always false in this stub; Minecraft asks the game mode.
     */
    public boolean isCreative() { return false; }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }
    @Override public void sendSystemMessage(Component message) { messages.add(message); }
    public void causeFoodExhaustion(float amount) { foodData.addExhaustion(amount); }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> {}
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /**
     * throwRandomly is ignored, and the item gets no motion or pickup delay, unlike Minecraft.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) return null;
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(e);
        return e;
    }

    @Override public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        foodData.tick(this);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override public void setShiftKeyDown(boolean down) {
        super.setShiftKeyDown(down);
        if (!isSleeping()) setPose(down ? Pose.CROUCHING : Pose.STANDING);
    }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    /**
     * Damage is only base attack damage plus the held item's flat attack-damage modifiers; no
     * cooldown, critical, sweep, knockback or enchantment bonus applies, unlike Minecraft.
     */
    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
        ItemStack held = getMainHandItem();
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        for (ItemAttributeModifiers.Entry e : held.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers())
            if (e.attribute().value() == Attributes.ATTACK_DAMAGE.value() && e.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) damage += (float) e.modifier().amount();
        if (target.hurt(damageSources().playerAttack(this), damage)) {
            if (target instanceof LivingEntity le && held.hurtEnemy(le, this)) held.postHurtEnemy(le, this);
            causeFoodExhaustion(0.1F);
        }
    }

    /**
     * Starts from the item's raw destroy speed, with no efficiency, haste, water or airborne
     * adjustment, unlike Minecraft.
     */
    public float getDigSpeed(BlockState state, BlockPos pos) {
        PlayerEvent.BreakSpeed ev = NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(this, state, getMainHandItem().getDestroySpeed(state)));
        return ev.isCanceled() ? -1 : ev.getNewSpeed();
    }


    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevel) {
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately));
        stopSleeping();
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
