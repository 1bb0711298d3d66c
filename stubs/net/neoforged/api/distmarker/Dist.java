// Stand-in for NeoForge 21.1 FML: plain replacement, not the real one.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
