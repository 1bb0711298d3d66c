/*
 * Hooks mod-bus registration events for common setup: attributes and spawn rules for the miner
 * nightmare, letting the vanilla bed block entity type accept the dream bed, and an energy
 * capability for the capacitor array. The capability stores no energy itself. Every call goes to
 * DreamCapacitorNetwork.get for the server level, and the block entity only supplies per-block
 * input and output switches.
 */
package com.lorlefen;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = LorleFen.MODID, bus = EventBusSubscriber.Bus.MOD)
public class LorleFenSetup
{
    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event)
    {
        event.put(
                LorleFen.MINER_NIGHTMARE.get(),
                DreamNightmareEntity.createAttributes().build()
        );
    }

    /**
     * 把梦境床加入原版床 BlockEntityType 的有效方块列表。
     */
    @SubscribeEvent
    public static void onBlockEntityValidBlocks(net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent event)
    {
        event.modify(net.minecraft.world.level.block.entity.BlockEntityType.BED,
                LorleFen.DREAM_BED.get());
    }

    /**
     * 给 DreamCapacitorArray 方块注册 FE 能力（IEnergyStorage），
     * 能量委托给 {@link DreamCapacitorNetwork}，各个面效果一致；仅在服务端提供。
     */
    @SubscribeEvent
    public static void onRegisterCapabilities(net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent event)
    {
        event.registerBlock(net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.BLOCK,
                (level, pos, state, be, side) -> {
                    // On a client level the lookup returns null, so clients see no energy storage
                    // on this block.
                    if (!(level instanceof net.minecraft.server.level.ServerLevel sl)) return null;
                    final DreamCapacitorArrayBlockEntity dbe =
                            be instanceof DreamCapacitorArrayBlockEntity c ? c : null;
                    return new net.neoforged.neoforge.energy.IEnergyStorage() {
                        @Override
                        public int receiveEnergy(int max, boolean simulate) {
                            if (max <= 0 || (dbe != null && !dbe.isInputEnabled())) return 0;
                            DreamCapacitorNetwork net = DreamCapacitorNetwork.get(sl);
                            if (simulate) {
                                // Simulation only measures free space, floored at 0. Capacity
                                // 1000, stored 900 and max 500 give 100 without changing the
                                // network.
                                long space = Math.max(0, net.getCapacity() - net.getEnergy());
                                return (int) Math.min(max, space);
                            }
                            return (int) net.addEnergy(max);
                        }
                        @Override
                        public int extractEnergy(int max, boolean simulate) {
                            if (max <= 0 || (dbe != null && !dbe.isOutputEnabled())) return 0;
                            DreamCapacitorNetwork net = DreamCapacitorNetwork.get(sl);
                            // Simulated extraction is limited by what the network holds. The real
                            // transfers return addEnergy's or removeEnergy's result cast to int.
                            if (simulate) return (int) Math.min(max, net.getEnergy());
                            return (int) net.removeEnergy(max);
                        }
                        @Override
                        public int getEnergyStored() {
                            long stored = DreamCapacitorNetwork.get(sl).getEnergy();
                            // The network counts in long but the interface uses int, so larger
                            // totals are reported as Integer.MAX_VALUE.
                            return (int) Math.min(Integer.MAX_VALUE, stored);
                        }
                        @Override
                        public int getMaxEnergyStored() {
                            long cap = DreamCapacitorNetwork.get(sl).getCapacity();
                            return (int) Math.min(Integer.MAX_VALUE, cap);
                        }
                        // These flags follow the same switches that receiveEnergy and
                        // extractEnergy check.
                        @Override public boolean canExtract() { return dbe == null || dbe.isOutputEnabled(); }
                        @Override public boolean canReceive() { return dbe == null || dbe.isInputEnabled(); }
                    };
                },
                LorleFen.DREAM_CAPACITOR_ARRAY.get());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(RegisterSpawnPlacementsEvent event)
    {
        event.register(
                LorleFen.MINER_NIGHTMARE.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) ->
                        pos.getY() < 40
                                && !level.canSeeSky(pos)
                                && level.getRawBrightness(pos, 0) < 7,
                RegisterSpawnPlacementsEvent.Operation.AND
        );
    }
}
