// Stand-in for Jade: plain replacement, not the real one.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component component);
}
