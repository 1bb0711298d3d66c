/*
 * Exercises the dream status effects on mobs, server players and the client player in the shared
 * test game. A helper places each mob over a dirt block at its own x coordinate, so tests work in
 * separate spots. Effects advance by calling tick on single entities, and event-bus posts show
 * which player actions get cancelled. The client tests undo their effects and reset the camera,
 * because the client player and its options are shared.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EffectsTest {
    @BeforeAll
    static void boot() { TestGame.boot(); }

    /**
     * Places the mob at x,1,0 over a fresh dirt block at x,0,0, using flag 3 to update and notify;
     * each test passes a distinct x so its mobs and drops stay apart.
     */
    static <T extends Mob> T mob(EntityType<T> type, int x) {
        T m = type.create(TestGame.level);
        m.setPos(x, 1, 0);
        TestGame.level.setBlock(new BlockPos(x, 0, 0), Blocks.DIRT.defaultBlockState(), 3);
        return m;
    }
    /**
     * Ticks only this one entity n times, not the rest of the level.
     */
    static void ticks(Entity e, int n) { for (int i = 0; i < n; i++) e.tick(); }

    @Test
    void j22DrowsinessSlowsSendsZAndGrantsRequiemSuppression() {
        Zombie z = mob(EntityType.ZOMBIE, 500);
        double speed = z.getAttributeValue(Attributes.MOVEMENT_SPEED);
        // Amplifier 2 is three layers, and movement speed must fall to 70% of its base value.
        z.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 100, 2));
        assertEquals(speed * 0.7, z.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        // The particle list is shared by the whole level, so only entries sent after this point
        // count, and four ticks must send exactly two Z particles.
        int before = TestGame.level.sentParticles.size();
        ticks(z, 4);
        assertEquals(2, TestGame.level.sentParticles.subList(before, TestGame.level.sentParticles.size()).stream().filter(s -> s.type() == LorleFen.DREAM_Z_PARTICLE.get()).count());
        ServerPlayer p = TestGame.join("j22");
        // Even amplifier 0 on a player must grant requiem_suppression straight away.
        p.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 100, 0));
        assertTrue(TestGame.granted(p, "requiem_suppression"));
    }

    @Test
    void drowsinessTurnsIntoDreamSleepAtAmplifierFour() {
        Zombie z = mob(EntityType.ZOMBIE, 510);
        // Amplifier 3 must not change anything, while amplifier 4 replaces drowsiness with 200
        // ticks of dream sleep after one tick.
        z.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 100, 3));
        z.tick();
        assertFalse(z.hasEffect(LorleFen.DREAM_SLEEP));
        z.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 100, 4));
        z.tick();
        assertFalse(z.hasEffect(LorleFen.DROWSINESS));
        assertEquals(200, z.getEffect(LorleFen.DREAM_SLEEP).getDuration());
    }

    @Test
    void j23DreamSleepFreezesShieldsAndRestores() {
        Zombie z = mob(EntityType.ZOMBIE, 520);
        // Raised to y 3 so the later check can show that a sleeping mob still falls.
        z.setPos(520, 3, 0);
        z.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 9999, 0));
        // After three ticks the mob must have zero speed, lie in the sleeping pose with a 0.2-high
        // box, have its AI off and have dropped below y 3.
        ticks(z, 3);
        assertEquals(0, z.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(Pose.SLEEPING, z.getPose());
        assertEquals(0.2f, z.getBbHeight(), 1e-6);
        assertTrue(z.isNoAi());
        assertTrue(z.getY() < 3);
        ServerPlayer p = TestGame.join("j23");
        // A hit on the sleeper must leave it at full health, and the attacker's last chat message
        // must say the target is asleep.
        p.attack(z);
        assertEquals(z.getMaxHealth(), z.getHealth());
        assertTrue(p.messages.get(p.messages.size() - 1).getString().contains("正在睡觉呢"));
                p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LorleFen.DREAM_PICKAXE.get()));
        // Falling asleep with a dream pickaxe in hand must make the same GOOD_NIGHT instance the
        // player's last message.
        p.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 9999, 0));
        assertSame(DreamText.GOOD_NIGHT, p.messages.get(p.messages.size() - 1));
        Zombie awake = mob(EntityType.ZOMBIE, 525);
        // A sleeping player cannot hurt an awake mob, and both the attack post and the right-click
        // item post must come back cancelled.
        assertFalse(awake.hurt(p.damageSources().playerAttack(p), 4));
        assertTrue(NeoForge.EVENT_BUS.post(new AttackEntityEvent(p, z)).isCanceled());
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND)).isCanceled());
        // Removing the effect must restore the mob's standing pose and its AI.
        p.removeEffect(LorleFen.DREAM_SLEEP);
        z.removeEffect(LorleFen.DREAM_SLEEP);
        assertEquals(Pose.STANDING, z.getPose());
        assertFalse(z.isNoAi());
    }

    @Test
    void dreamSleepDropsHeldItemsAndBlazeRodsAndTellsStrongholdOnWaking() {
        Zombie z = mob(EntityType.ZOMBIE, 530);
        z.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LorleFen.DREAM_SWORD.get()));
        Blaze b = mob(EntityType.BLAZE, 540);
        for (Mob m : List.of(z, b)) m.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 9999, 0));
        // The zombie gets 1200 ticks and the blaze 2400 before their drops are checked.
        ticks(z, 1200);
        ticks(b, 2400);
        assertTrue(z.getMainHandItem().isEmpty());
        ItemStack sword = TestGame.level.getEntitiesOfClass(ItemEntity.class, z.getBoundingBox().inflate(2)).get(0).getItem();
        // The dropped sword's remaining durability must equal its max damage divided by 20, using
        // integer division.
        assertEquals(sword.getMaxDamage() / 20, sword.getMaxDamage() - sword.getDamageValue());
        // Near the blaze there must be at least one dropped item, and every one of them must be a
        // blaze rod.
        assertTrue(TestGame.level.getEntitiesOfClass(ItemEntity.class, b.getBoundingBox().inflate(2)).stream().allMatch(i -> i.getItem().is(Items.BLAZE_ROD)));
        assertFalse(TestGame.level.getEntitiesOfClass(ItemEntity.class, b.getBoundingBox().inflate(2)).isEmpty());
        ServerPlayer p = TestGame.join("charged");
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(LorleFen.CHARGED_DREAM_NODULE.get()));
        // A one-tick sleep with a charged dream nodule in the off hand ends on the next tick;
        // waking sends DRAGON_DREAM and then a line containing the not-found text.
        p.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 1, 0));
        p.tick();
        assertSame(DreamText.DRAGON_DREAM, p.messages.get(p.messages.size() - 2));
        assertTrue(p.messages.get(p.messages.size() - 1).getString().contains("未找到"));
    }

    @Test
    void j23ClientInputZeroedAndAttackKeyCancelled() {
        Minecraft mc = Minecraft.getInstance();
        // With dream sleep on the client player, posting the movement event must zero forward and
        // strafe input and clear jumping.
        mc.player.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 9999, 0));
        Input in = new Input();
        in.forwardImpulse = 1; in.leftImpulse = -1; in.jumping = true;
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(mc.player, in));
        assertTrue(in.forwardImpulse == 0 && in.leftImpulse == 0 && !in.jumping);
        // The attack key trigger is cancelled, but the use key is not.
        assertTrue(NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, mc.options.keyAttack, InteractionHand.MAIN_HAND)).isCanceled());
        assertFalse(NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, mc.options.keyUse, InteractionHand.MAIN_HAND)).isCanceled());
        // Cleared so the shared client player starts the other tests awake.
        mc.player.removeEffect(LorleFen.DREAM_SLEEP);
    }

    @Test
    void j24LoseSanityFreezesMobAndShakesClientCamera() {
        Zombie z = mob(EntityType.ZOMBIE, 550);
        z.setTarget(TestGame.player);
        z.getNavigation().moveTo(560, 1, 0, 1);
        z.setDeltaMovement(0.3, 0.5, 0.3);
        // Adding lose sanity must switch the AI off at once, before any tick.
        z.addEffect(new MobEffectInstance(LorleFen.LOSE_SANITY, 3, 0));
        assertTrue(z.isNoAi());
        // One tick drops the target, stops navigation and zeroes horizontal motion while keeping
        // the vertical 0.5.
        z.tick();
        assertNull(z.getTarget());
        assertTrue(z.getNavigation().isDone());
        assertEquals(new Vec3(0, 0.5, 0), z.getDeltaMovement());
        // The effect lasted 3 ticks, so after two more ticks it has ended and the AI is back on.
        ticks(z, 2);
        assertFalse(z.isNoAi());
        Minecraft mc = Minecraft.getInstance();
        TestGame.player.addEffect(new MobEffectInstance(LorleFen.LOSE_SANITY, 9999, 0));
        Set<CameraType> seen = EnumSet.noneOf(CameraType.class);
        CameraType last = mc.options.getCameraType();
        // Over 300 client ticks the camera may change only on ticks where the player's tick count
        // is a multiple of 5, and all three camera types must appear.
        for (int i = 0; i < 300; i++) {
            mc.tick();
            if (mc.player.tickCount % 5 != 0) assertEquals(last, mc.options.getCameraType());
            seen.add(last = mc.options.getCameraType());
        }
        assertEquals(3, seen.size());
        // Both the effect and the first-person view are restored for the other tests.
        TestGame.player.removeEffect(LorleFen.LOSE_SANITY);
        mc.options.setCameraType(CameraType.FIRST_PERSON);
    }
}
