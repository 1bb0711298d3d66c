// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getVersion();
}
