/*
 * Loads the mod alone, without the mod list TestGame uses, and checks that it still binds its
 * holders, that no mekanism:chemical registry exists and that the mod's class loader has loaded
 * none of the listed Mekanism or Mekanism-bound classes. The research table is registered before
 * loading so the smith POI can pick it up.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class MekanismAbsentTest {
    @Test
    void j3LoadsWithoutMekanismTouchingNone() throws Exception {
        // another mod's research table, registered as its BLOCK registration would before the POI
        Block table = Registry.register(BuiltInRegistries.BLOCK, "pasterdream:research_table", new Block(BlockBehaviour.Properties.of()));
        // An empty list loads the mod with no other mod ids given.
        assertDoesNotThrow(() -> ModLoader.load(Dist.CLIENT, List.of()));
        assertTrue(LorleFen.DREAM_SWORD.get() != null && LorleFen.DREAM_SMITH.isBound());
        assertFalse(BuiltInRegistries.REGISTRY.containsKey(ResourceLocation.fromNamespaceAndPath("mekanism", "chemical")));
        // findLoadedClass is protected, so reflection opens it; it returns null for any class this
        // loader never loaded, and an import alone does not load a class.
        Method loaded = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
        loaded.setAccessible(true);
        ClassLoader cl = LorleFen.class.getClassLoader();
        for (String c : List.of("mekanism.api.MekanismAPI", "mekanism.api.chemical.Chemical", "mekanism.api.chemical.ChemicalBuilder",
                "mekanism.api.Action", "mekanism.api.energy.IStrictEnergyHandler", "mekanism.common.capabilities.Capabilities",
                "com.lorlefen.compat.MekanismCompat", "com.lorlefen.DreamCapacitorStrictEnergyHandler"))
            assertNull(loaded.invoke(cl, c), c);
        // J29: with the research table present the POI claims its states instead of the crafting table's
        assertEquals(java.util.Set.copyOf(table.getStateDefinition().getPossibleStates()), LorleFen.DREAM_SMITH_POI.get().matchingStates());
    }
}
