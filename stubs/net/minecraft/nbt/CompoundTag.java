// Stand-in for Minecraft's CompoundTag: string entries.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag {
    private final HashMap<String, String> strings = new HashMap<>();

    public String m_128461_(String key) { return strings.getOrDefault(key, ""); }
    public void m_128359_(String key, String value) { strings.put(key, value); }
}
