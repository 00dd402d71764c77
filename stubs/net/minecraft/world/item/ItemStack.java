// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Item item;
    private final CompoundTag tag = new CompoundTag();

    public ItemStack(Item item) { this.item = item; }
    /**
     * True only for a null item; Minecraft also checks count and air.
     */
    public boolean m_41619_() { return item == null; }
    public Item m_41720_() { return item; }
    public CompoundTag m_41784_() { return tag; }
}
