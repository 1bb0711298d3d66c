// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.client.settings;

public enum KeyModifier { CONTROL, SHIFT, ALT, NONE }
