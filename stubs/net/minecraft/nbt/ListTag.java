// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return TAG_LIST; }

    public String getString(int i) { return i >= 0 && i < size() && get(i) instanceof StringTag s ? s.getAsString() : ""; }
}
