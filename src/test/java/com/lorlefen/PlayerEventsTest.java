/*
 * Joins a fresh player per test on the shared server and checks player-facing events: the welcome
 * line, messages on waking (a stronghold hint while a charged dream nodule is in the off hand,
 * random stories otherwise) and lorlefen advancements granted while ticking near geode blocks or
 * inside dream tower pieces. Structure starts added to the shared level stay for later tests, so
 * each test works at its own distant coordinates.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerEventsTest {
    @BeforeAll
    static void boot() { TestGame.boot(); }

    static Structure structure(String ns, String id) {
        return TestGame.server.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceLocation.fromNamespaceAndPath(ns, id));
    }
    static String last(ServerPlayer p) { return p.messages.get(p.messages.size() - 1).getString(); }
    static void tick40(ServerPlayer p) { for (int i = 0; i < 40; i++) p.tick(); }

    @Test
    void j25WelcomeShowsVersionInGradient() {
        ServerPlayer p = TestGame.join("j25");
        Component m = p.messages.get(0);
        assertTrue(m.getString().contains("（v1.0.0）"), m.getString());
        // The version text is drawn as a gradient, so the first and last siblings carry different
        // colours.
        assertNotEquals(m.getSiblings().get(0).getStyle().getColor(), m.getSiblings().get(m.getSiblings().size() - 1).getStyle().getColor());
    }

    @Test
    void j26WakeUpTellsStrongholdAndStories() {
        ServerPlayer p = TestGame.join("j26");
        p.setPos(0, 64, 0);
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(LorleFen.CHARGED_DREAM_NODULE.get()));
        p.stopSleepInBed(true, true);
        assertEquals(1, p.messages.size(), "immediate wake-up does nothing");
        // A stronghold start about 5000 blocks out yields the dragon dream line and a stronghold
        // line saying it was not found because it is too far.
        TestGame.level.addStructureStart(structure("minecraft", "stronghold"), new BoundingBox(5000, 20, 0, 5010, 30, 10));
        p.stopSleepInBed(false, true);
        assertEquals(DreamText.DRAGON_DREAM.getString(), p.messages.get(1).getString());
        // This closer box's centre, X=105 Y=25 Z=205, is what the second stronghold line reports.
        TestGame.level.addStructureStart(structure("minecraft", "stronghold"), new BoundingBox(100, 20, 200, 110, 30, 210));
        p.stopSleepInBed(false, true);
        assertEquals(List.of("要塞坐标: 未找到（距离过远）", "要塞坐标: X=105 Y=25 Z=205"),
            p.messages.stream().map(Component::getString).filter(s -> s.startsWith("要塞")).toList());
        // Without the nodule, a wake can tell a story instead.
        p.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        int before = p.messages.size(), n = 300;
        for (int i = 0; i < n; i++) p.stopSleepInBed(false, true);
        List<Component> stories = p.messages.subList(before, p.messages.size());
        // 300 wakes must give between 150 and 210 stories, a rate between 50% and 70%.
        assertTrue(stories.size() > n * 0.5 && stories.size() < n * 0.7, "stories " + stories.size());
        for (Component s : stories) assertTrue(List.of(DreamStories.STORIES).contains(s.getString()), s.getString());
    }

    @Test
    void j27ExplorationAdvancements() {
        ServerPlayer p = TestGame.join("j27");
        p.setPos(1000.5, 64, 0.5);
        TestGame.level.setBlock(new BlockPos(1009, 64, 0), LorleFen.DREAM_CLUSTER.get().defaultBlockState(), 3);
        tick40(p);
        assertFalse(TestGame.granted(p, "geode_encounter"), "9 blocks away");
        // A budding crystal 8 blocks straight below the player's block is close enough, while the
        // cluster 9 blocks east was not.
        TestGame.level.setBlock(new BlockPos(1000, 56, 0), LorleFen.BUDDING_DREAM_CRYSTAL.get().defaultBlockState(), 3);
        tick40(p);
        assertTrue(TestGame.granted(p, "geode_encounter"));
        // The tower box encloses the player, so the next ticks grant tower_entrance.
        TestGame.level.addStructureStart(structure("lorlefen", "dream_tower"), new BoundingBox(990, 60, -5, 1010, 80, 5));
        tick40(p);
        assertTrue(TestGame.granted(p, "tower_entrance"));
    }

    @Test
    void towerEntranceOnlyInsideTowerPiece() {
        ServerPlayer p = TestGame.join("tower");
        p.setPos(3000.5, 64, 0.5);
        // Two pieces with a gap: the player's block at x 3000, y 64 lies in neither piece, though
        // it is inside the stronghold box added next.
        TestGame.level.addStructureStart(structure("lorlefen", "dream_tower"), new BoundingBox(3001, 60, -5, 3010, 80, 5), new BoundingBox(2990, 70, -5, 3000, 80, 5));
        TestGame.level.addStructureStart(structure("minecraft", "stronghold"), new BoundingBox(2995, 60, -5, 3000, 66, 5));
        tick40(p);
        assertFalse(TestGame.granted(p, "tower_entrance"), "outside its pieces, inside another structure");
        p.setPos(2999.5, 72, 0.5);
        tick40(p);
        assertTrue(TestGame.granted(p, "tower_entrance"), "in its second piece");
    }
}
