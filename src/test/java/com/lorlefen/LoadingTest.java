/*
 * Checks, on the shared game that boot starts before any test, what the mod registers: entry
 * counts per registry, that every DeferredHolder field of LorleFen is bound, the creative tab's
 * item order, Mekanism chemical tints, jukebox discs whose song JSON names a registered sound,
 * brewing mixes, and the dream smith's job site and trade tiers. The rl and ours helpers build and
 * count ids in the lorlefen namespace, and brews runs one mix through the server's potion brewing.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.IntStream;
import mekanism.api.MekanismAPI;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @BeforeAll
    static void boot() { TestGame.boot(); }

    static ResourceLocation rl(String p) { return ResourceLocation.fromNamespaceAndPath("lorlefen", p); }
    /**
     * Counts keys whose namespace is lorlefen and whose path starts with prefix; an empty prefix
     * counts every mod entry, and "dream_disc" also matches any longer path that begins with it.
     */
    static long ours(Registry<?> r, String prefix) { return r.keySet().stream().filter(k -> k.getNamespace().equals("lorlefen") && k.getPath().startsWith(prefix)).count(); }

    @Test
    void j1ModLoadsAndBindsEveryHolder() throws Exception {
        assertSame(LorleFen.DREAM_SWORD.get(), BuiltInRegistries.ITEM.get(rl("dream_sword")));
        assertEquals(4, ours(BuiltInRegistries.POTION, ""));
        assertEquals(3, ours(BuiltInRegistries.MOB_EFFECT, ""));
        assertEquals(9, ours(BuiltInRegistries.ITEM, "dream_disc"));
        // Reads each public field of LorleFen as a static value and asserts that every
        // DeferredHolder among them is bound, naming the field on failure.
        for (var f : LorleFen.class.getFields())
            if (f.get(null) instanceof DeferredHolder<?, ?> h) assertTrue(h.isBound(), f.getName());
    }

    @Test
    void j2CreativeTabListsDeclaredOrder() {
        CreativeModeTab tab = LorleFen.DREAM_TAB.get();
        // getDisplayItems stays empty until buildContents runs, so this comes first; the arguments
        // are the default feature flags, no operator permission and a null holder lookup.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, null));
        List<ItemStack> s = List.copyOf(tab.getDisplayItems());
        // 63 stacks: 51 distinct mod items at 0 to 50, the eight DREAM_DISCS at 51 to 58 and four
        // potion bottles at 59 to 62.
        assertEquals(63, s.size());
        assertSame(LorleFen.CHARGED_DREAM_NODULE.get(), tab.getIconItem().getItem());
        assertEquals(51, s.subList(0, 51).stream().map(i -> BuiltInRegistries.ITEM.getKey(i.getItem()))
            .filter(k -> k.getNamespace().equals("lorlefen")).distinct().count());
        assertSame(LorleFen.DREAM_ORE_ITEM.get(), s.get(0).getItem());
        assertSame(LorleFen.DREAM_SWORD.get(), s.get(30).getItem());
        assertSame(LorleFen.CHARGED_DREAM_NODULE.get(), s.get(43).getItem());
        assertSame(LorleFen.DREAM_DISC.get(), s.get(50).getItem());
        for (int i = 0; i < 8; i++) assertSame(LorleFen.DREAM_DISCS.get(i).get(), s.get(51 + i).getItem());
        // Each potion is a vanilla POTION stack told apart only by its POTION_CONTENTS, in normal
        // then long order.
        var pots = List.of(LorleFen.DROWSINESS_POTION, LorleFen.DROWSINESS_LONG_POTION, LorleFen.LOSE_SANITY_POTION, LorleFen.LOSE_SANITY_LONG_POTION);
        for (int i = 0; i < 4; i++) {
            ItemStack p = s.get(59 + i);
            assertTrue(p.is(Items.POTION) && p.get(DataComponents.POTION_CONTENTS).is(pots.get(i)), "potion " + i);
        }
    }

    @Test
    void j3MekanismChemicalsRegisteredWithTints() {
        // Mekanism is present here through TestGame.boot; MekanismAbsentTest covers its absence.
        assertEquals(-2763307, MekanismAPI.CHEMICAL_REGISTRY.get(rl("suspicious_milk")).getTint());
        assertEquals(-986896, MekanismAPI.CHEMICAL_REGISTRY.get(rl("reconstituted_milk")).getTint());
        assertEquals(-12703201, MekanismAPI.CHEMICAL_REGISTRY.get(rl("malevolent_wish")).getTint());
    }

    @Test
    void j19DiscsNameSongsThatNameTheirSounds() throws Exception {
        // Copied so DREAM_DISC can be appended without touching LorleFen's list.
        List<Supplier<Item>> discs = new ArrayList<>(LorleFen.DREAM_DISCS);
        discs.add(LorleFen.DREAM_DISC);
        Set<ResourceLocation> sounds = new HashSet<>();
        for (var d : discs) {
            ResourceLocation song = new ItemStack(d.get()).get(DataComponents.JUKEBOX_PLAYABLE).location();
            // Each disc's JUKEBOX_PLAYABLE song id is mapped to its datapack file on the
            // classpath; a missing file gives null, which the next assert reports by song id.
            var in = getClass().getResourceAsStream("/data/" + song.getNamespace() + "/jukebox_song/" + song.getPath() + ".json");
            assertNotNull(in, song.toString());
            sounds.add(ResourceLocation.parse(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().get("sound_event").getAsString()));
        }
        // The set drops repeats, so nine means no two of the nine discs share a sound event.
        assertEquals(9, sounds.size());
        for (var s : sounds) assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(s), s.toString());
        assertTrue(sounds.contains(rl("music_disc.disc_05")));
    }

    static boolean brews(Item ingredient, Holder<Potion> from, Holder<Potion> to) {
        // Mixes ingredient into a plain bottle of from; with no matching mix vanilla hands the
        // bottle back unchanged, so the result only matches to when a mix produces it.
        ItemStack r = TestGame.server.potionBrewing().mix(new ItemStack(ingredient), PotionContents.createItemStack(Items.POTION, from));
        return r.get(DataComponents.POTION_CONTENTS).is(to);
    }

    @Test
    void j20BrewingMixesDreamPotions() {
        assertTrue(brews(LorleFen.DREAM_WISH.get(), Potions.WEAKNESS, LorleFen.LOSE_SANITY_POTION));
        assertTrue(brews(Items.REDSTONE, LorleFen.LOSE_SANITY_POTION, LorleFen.LOSE_SANITY_LONG_POTION));
        assertTrue(brews(LorleFen.CHARGED_DREAM_NODULE.get(), Potions.SLOWNESS, LorleFen.DROWSINESS_POTION));
    }

    @Test
    void j29DreamSmithAtCraftingTableWithFiveTradeLevels() {
        // With no research table registered, the POI claims every crafting table state;
        // MekanismAbsentTest registers one and expects its states instead.
        assertEquals(Set.copyOf(Blocks.CRAFTING_TABLE.getStateDefinition().getPossibleStates()), LorleFen.DREAM_SMITH_POI.get().matchingStates());
        var smith = LorleFen.DREAM_SMITH.get();
        assertTrue(smith.heldJobSite().test(LorleFen.DREAM_SMITH_POI) && smith.acquirableJobSite().test(LorleFen.DREAM_SMITH_POI));
        // A directly built POI type with no states is not accepted as a job site.
        assertFalse(smith.acquirableJobSite().test(Holder.direct(new PoiType(Set.of(), 1, 1))));
        var t = VillagerTrades.TRADES.get(smith);
        // t.get(i) is keyed by trade level, so the array lists the trade counts for levels 1 to 5.
        assertArrayEquals(new int[] {4, 6, 6, 12, 11}, IntStream.rangeClosed(1, 5).map(i -> t.get(i).length).toArray());
        assertEquals(new VillagerTrades.EmeraldForItems(LorleFen.DREAM_CRYSTAL.get(), 8, 16, 5, 1), t.get(4)[0]);
        // Index 10 is the last of the eleven level-5 trades.
        assertEquals(new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(7).get(), 32, 1, 3, 30), t.get(5)[10]);
    }
}
