// Stand-in for Forge's registries: items by id.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Filled only by register calls, unlike Forge's mod-loaded registries.
 */
public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<V> {
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation key, V value) { keys.put(value, key); }
        public ResourceLocation getKey(V value) { return keys.get(value); }
    }
}
