// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();

    public void register(ResourceLocation id, AbstractTexture texture) { byPath.put(id, texture); }
    /**
     * Missing ids give null; Minecraft loads them instead.
     */
    public AbstractTexture getTexture(ResourceLocation id) { return byPath.get(id); }
    public void release(ResourceLocation id) { byPath.remove(id); }
}
