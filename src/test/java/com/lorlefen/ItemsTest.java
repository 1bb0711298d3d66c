/*
 * Tests the dream weapons, tools and armour, the spawn rules and the special drops, using players
 * who join the shared test game. One helper gives a new player an item, and another reads the
 * drowsiness amplifier as -1 when there is none. A third makes a fresh hit at full health, so that
 * looped attacks never kill the target. Chance-based behaviour is counted over hundreds or
 * thousands of tries and checked against a range rather than an exact value. Advancements are
 * checked by name through TestGame.granted.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest {
    @BeforeAll
    static void boot() { TestGame.boot(); }

    /**
     * Joins a new player holding a fresh stack of the item in the main hand, and each test passes
     * its own name.
     */
    static ServerPlayer holding(String name, Item item) {
        ServerPlayer p = TestGame.join(name);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return p;
    }
    /**
     * Returning -1 when there is no drowsiness keeps the value below amplifier 0, so loops can
     * test amp < 3 from a clean mob.
     */
    static int amp(LivingEntity e) { return e.hasEffect(LorleFen.DROWSINESS) ? e.getEffect(LorleFen.DROWSINESS).getAmplifier() : -1; }
    // a fresh hit: full health, drowsiness cleared when asked
    static boolean hit(Player p, LivingEntity t, boolean clear) {
        if (clear) t.removeEffect(LorleFen.DROWSINESS);
        t.setHealth(t.getMaxHealth());
        // Returns whether the target has drowsiness after this one hit, which with clear set means
        // whether this hit applied it.
        p.attack(t);
        return t.hasEffect(LorleFen.DROWSINESS);
    }

    /**
     * Collects the hover text of a fresh stack, using the empty tooltip context and normal flags.
     */
    static List<Component> tooltip(Item item) {
        List<Component> l = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, l, TooltipFlag.NORMAL);
        return l;
    }

    @Test
    void j15DreamSwordHitAddsDrowsiness() {
        ServerPlayer p = holding("j15", LorleFen.DREAM_SWORD.get());
        Zombie z = EntityType.ZOMBIE.create(TestGame.level);
        ServerPlayer victim = TestGame.join("j15v");
        int onMob = 0, onPlayer = 0;
        // Runs 400 hits each on a mob and on a player, clearing drowsiness before every hit so
        // each hit counts on its own.
        for (int i = 0; i < 400; i++) {
            if (hit(p, z, true)) onMob++;
            if (hit(p, victim, true)) onPlayer++;
        }
        // The mob rate must lie strictly between 330 and 390 of 400, about 83% to 97%, and the
        // player rate between 110 and 210, about 28% to 52%.
        assertTrue(onMob > 330 && onMob < 390, "mob " + onMob);
        assertTrue(onPlayer > 110 && onPlayer < 210, "player " + onPlayer);
        while (!hit(p, z, true)) ;
        assertEquals(0, amp(z));
        assertEquals(240, z.getEffect(LorleFen.DROWSINESS).getDuration());
        // The first tooltip line must have this exact text in light purple.
        Component line = tooltip(LorleFen.DREAM_SWORD.get()).get(0);
        assertEquals("命中时使目标的瞌睡加深一层", line.getString());
        assertEquals(ChatFormatting.LIGHT_PURPLE.getColor(), line.getStyle().getColor().getValue());
    }

    @Test
    void swordCapsAtFourAndGrantsRequiemThere() {
        ServerPlayer p = holding("cap", LorleFen.DREAM_SWORD.get());
        Zombie z = EntityType.ZOMBIE.create(TestGame.level);
        // Without clearing, hits stack layers: up to 100 tries to reach amplifier 3, and requiem
        // must not be granted yet.
        for (int i = 0; i < 100 && amp(z) < 3; i++) hit(p, z, false);
        assertEquals(3, amp(z));
        assertFalse(TestGame.granted(p, "requiem"));
        // A hundred more hits must stop at amplifier 4, and requiem must be granted there.
        for (int i = 0; i < 100; i++) hit(p, z, false);
        assertEquals(4, amp(z));
        assertTrue(TestGame.granted(p, "requiem"));
    }

    @Test
    void j16DreamPickaxeSpeedsDiggingAndDeepensDrowsiness() {
        ServerPlayer p = holding("j16", LorleFen.DREAM_PICKAXE.get());
        // The base dig speed is read before any drowsiness, for the later ratio.
        float base = p.getDigSpeed(Blocks.DIRT.defaultBlockState(), BlockPos.ZERO);
        p.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 5000, 1));
        // 1199 ticks leave amplifier 1; the 1200th tick deepens it to 2, resets the duration to
        // 2400 and sends a message that mentions the fortune bonus.
        for (int i = 0; i < 1199; i++) p.tick();
        assertEquals(1, amp(p));
        p.tick();
        assertEquals(2, amp(p));
        assertEquals(2400, p.getEffect(LorleFen.DROWSINESS).getDuration());
        assertTrue(p.messages.get(p.messages.size() - 1).getString().contains("时运+1"));
        // At amplifier 2 the dig speed is 1.6 times the base, so a base of 2.0 becomes 3.2.
        assertEquals(base * 1.6f, p.getDigSpeed(Blocks.DIRT.defaultBlockState(), BlockPos.ZERO), 1e-4);
        // Selecting hotbar slot 1 puts the pickaxe out of hand, and one tick later drowsiness must
        // be gone.
        p.getInventory().selected = 1;
        p.tick();
        assertFalse(p.hasEffect(LorleFen.DROWSINESS));
    }

    @Test
    void pickaxeFortuneBoostFromThreeLayersCappedAndRestored() {
        Holder<Enchantment> f = TestGame.level.registryAccess().holderOrThrow(Enchantments.FORTUNE);
        ServerPlayer p = holding("fortune", LorleFen.DREAM_PICKAXE.get());
        ItemStack pick = p.getMainHandItem();
        // For start levels 0, 1 and 3, amplifier 1 leaves fortune unchanged and amplifier 2 adds
        // one capped at 3 (0 to 1, 1 to 2, 3 stays 3); selecting another slot restores the start
        // level.
        for (int original : new int[]{0, 1, 3}) {
            if (original > 0) pick.enchant(f, original);
            p.getInventory().selected = 0;
            p.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 5000, 1));
            p.tick();
            assertEquals(original, pick.getEnchantmentLevel(f));
            p.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 5000, 2));
            p.tick();
            assertEquals(Math.min(original + 1, 3), pick.getEnchantmentLevel(f));
            p.getInventory().selected = 1;
            p.tick();
            assertEquals(original, pick.getEnchantmentLevel(f));
            // Cleared so the next round starts with no layers.
            p.removeEffect(LorleFen.DROWSINESS);
        }
        // Only the boosted pickaxe goes back, to its own level: from the offhand, or when carried again after a drop.
        ItemStack one = new ItemStack(LorleFen.DREAM_PICKAXE.get()), three = new ItemStack(LorleFen.DREAM_PICKAXE.get());
        // Two separate pickaxes, level 1 in hand and level 3 in slot 5; only the held one is
        // boosted on the next tick.
        one.enchant(f, 1);
        three.enchant(f, 3);
        p.getInventory().selected = 0;
        p.setItemInHand(InteractionHand.MAIN_HAND, one);
        p.getInventory().items.set(5, three);
        p.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 5000, 2));
        p.tick();
        // Moving the boosted stack to the off hand with an empty main hand must restore it to 1
        // and leave the slot-5 pickaxe at 3.
        p.setItemInHand(InteractionHand.OFF_HAND, one);
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        p.tick();
        assertEquals(List.of(1, 3), List.of(one.getEnchantmentLevel(f), three.getEnchantmentLevel(f)));
        // Splitting one off the off hand puts the level-1 pickaxe back in the main hand, where the
        // next tick boosts it again.
        p.setItemInHand(InteractionHand.MAIN_HAND, p.getOffhandItem().split(1));
        p.tick();
        // The boosted pickaxe is dropped and a tick passes, then it is added back with slot 1
        // selected; it lands in the emptied slot 0 and must read level 1 after a tick.
        ItemStack dropped = p.getMainHandItem().split(1);
        p.drop(dropped, false);
        p.tick();
        p.getInventory().selected = 1;
        p.getInventory().add(dropped);
        p.tick();
        assertEquals(1, p.getInventory().items.get(0).getEnchantmentLevel(f));
    }

    @Test
    void j17DreamArmourLevitatesTargetAndDressesNaturalZombies() {
        ServerPlayer p = TestGame.join("j17");
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(LorleFen.DREAM_HELMET.get()));
        p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(LorleFen.DREAM_CHESTPLATE.get()));
        p.setItemSlot(EquipmentSlot.LEGS, new ItemStack(LorleFen.DREAM_LEGGINGS.get()));
        p.setItemSlot(EquipmentSlot.FEET, new ItemStack(LorleFen.DREAM_BOOTS.get()));
        Zombie z = EntityType.ZOMBIE.create(TestGame.level);
        p.attack(z);
        // One hit while wearing the full dream set must give 10 ticks of levitation.
        assertEquals(10, z.getEffect(MobEffects.LEVITATION).getDuration());
        var nether = TestGame.server.getLevel(Level.NETHER);
        int armour = 0, sword = 0, other = 0;
        // Runs 4000 natural nether spawns and as many spawner spawns; a natural zombie counts as
        // armoured when it has both the helmet and the boots.
        for (int i = 0; i < 4000; i++) {
            Zombie n = EntityType.ZOMBIE.spawn(nether, BlockPos.ZERO, MobSpawnType.NATURAL);
            if (n.getItemBySlot(EquipmentSlot.HEAD).is(LorleFen.DREAM_HELMET.get()) && n.getItemBySlot(EquipmentSlot.FEET).is(LorleFen.DREAM_BOOTS.get())) armour++;
            if (n.getMainHandItem().is(LorleFen.DREAM_SWORD.get())) sword++;
            if (!EntityType.ZOMBIE.spawn(nether, BlockPos.ZERO, MobSpawnType.SPAWNER).getMainHandItem().isEmpty()) other++;
        }
        // Each kind must appear more than twice, and together between 16 and 74 times, about 0.4%
        // to 1.85% of 4000; spawner zombies must never hold anything.
        assertTrue(armour > 2 && sword > 2 && armour + sword > 15 && armour + sword < 75, armour + "/" + sword);
        assertEquals(0, other);
    }

    @Test
    void j18RawDreamNoduleTooltip() {
        // The raw nodule tooltip must hold exactly the one shared description component.
        assertEquals(List.of(DreamText.RAW_NODULE_DESC), tooltip(LorleFen.RAW_DREAM_NODULE.get()));
    }

    @Test
    void j21MinerNightmareSpawnsWithRulesAndGrantsBlackCurtain() {
        var lv = TestGame.level;
        ServerPlayer p = holding("j21", LorleFen.MINER_NIGHTMARE_SPAWN_EGG.get());
        BlockPos at = new BlockPos(300, 30, 300);
        // A dirt block 30 above the spawn point; natural spawning must pass at the point and fail
        // one block east.
        lv.setBlock(at.above(30), Blocks.DIRT.defaultBlockState(), 3);
        // The egg is used on the top face of the block below, so the nightmare appears at the
        // point itself.
        p.gameMode.useItemOn(p, lv, p.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(at), Direction.UP, at.below(), false));
        EntityType<DreamNightmareEntity> type = LorleFen.MINER_NIGHTMARE.get();
        DreamNightmareEntity e = lv.getEntitiesOfClass(DreamNightmareEntity.class, new AABB(at)).get(0);
        assertInstanceOf(Monster.class, e);
        assertEquals(MobCategory.MONSTER, type.getCategory());
        assertEquals(3.0, e.getAttributeValue(Attributes.ATTACK_DAMAGE));
        // Natural spawning must pass at the point but fail 10 blocks higher, one block east, and
        // inside a dream source block.
        assertTrue(SpawnPlacements.checkSpawnRules(type, lv, MobSpawnType.NATURAL, at, lv.random));
        assertFalse(SpawnPlacements.checkSpawnRules(type, lv, MobSpawnType.NATURAL, at.above(10), lv.random));
        assertFalse(SpawnPlacements.checkSpawnRules(type, lv, MobSpawnType.NATURAL, at.east(), lv.random));
        lv.setBlock(at.below(5), LorleFen.DREAM_SOURCE_BLOCK.get().defaultBlockState(), 3);
        assertFalse(SpawnPlacements.checkSpawnRules(type, lv, MobSpawnType.NATURAL, at.below(5), lv.random));
        // At 1 health one hit kills it, and the kill must grant black_curtain.
        e.setHealth(1);
        p.attack(e);
        assertTrue(TestGame.granted(p, "black_curtain"));
    }

    @Test
    void j28NitwitKilledWithDreamSwordGivesPureDream() {
        ServerPlayer p = holding("j28", LorleFen.DREAM_SWORD.get());
        Villager v = EntityType.VILLAGER.create(TestGame.level);
        v.setPos(400, 0, 400);
        v.setVillagerData(v.getVillagerData().setProfession(VillagerProfession.NITWIT));
        v.setHealth(1);
        // Killing a nitwit with the dream sword must grant nitwit_karma and drop pure dream within
        // the villager's box widened by 1.
        p.attack(v);
        assertTrue(TestGame.granted(p, "nitwit_karma"));
        assertTrue(TestGame.level.getEntitiesOfClass(ItemEntity.class, v.getBoundingBox().inflate(1)).stream().anyMatch(i -> i.getItem().is(LorleFen.PURE_DREAM.get())));
    }
}
