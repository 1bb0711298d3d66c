// Stand-in for NeoForge 21.1 FML: plain replacement, not the real one.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
