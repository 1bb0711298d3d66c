// Stand-in for NeoForge 21.1 FML: plain replacement, not the real one.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModContainer {
    private final String modId, version;
    private final IEventBus bus;

    public ModContainer(String modId, String version, IEventBus bus) { this.modId = modId; this.version = version; this.bus = bus; }
    public String getModId() { return modId; }
    public IModInfo getModInfo() { return () -> version; }
    public IEventBus getEventBus() { return bus; }
}
