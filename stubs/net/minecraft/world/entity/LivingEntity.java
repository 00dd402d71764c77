// Stand-in for Minecraft's LivingEntity: main and off hand.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    /**
     * Empty hands hold a stack with a null item, not ItemStack.EMPTY.
     */
    public ItemStack mainHand = new ItemStack(null), offHand = new ItemStack(null);

    public LivingEntity(Level level) { super(level); }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
}
