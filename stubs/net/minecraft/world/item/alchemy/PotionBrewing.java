// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.*;

public class PotionBrewing {
    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {}
    private final List<Mix> mixes;

    PotionBrewing(List<Mix> mixes) { this.mixes = mixes; }

    /**
     * Only potion-to-potion mixes exist; Minecraft also has container mixes into splash and
     * lingering potions.
     */
    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        Mix m = find(ingredient, potion);
        if (m == null) return potion;
        ItemStack r = potion.copy();
        r.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(m.to())));
        return r;
    }
    private Mix find(ItemStack ingredient, ItemStack potion) {
        PotionContents c = potion.get(DataComponents.POTION_CONTENTS);
        for (Mix m : mixes) if (c != null && c.is(m.from()) && !ingredient.isEmpty() && ingredient.is(m.ingredient())) return m;
        return null;
    }

    public static class Builder {
        private final List<Mix> mixes = new ArrayList<>();

        /**
         * The flags are ignored, so every mix is kept, unlike Minecraft's builder.
         */
        public Builder(FeatureFlagSet enabledFeatures) {}
        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) { mixes.add(new Mix(from, ingredient, to)); }
        public PotionBrewing build() { return new PotionBrewing(List.copyOf(mixes)); }
    }
}
