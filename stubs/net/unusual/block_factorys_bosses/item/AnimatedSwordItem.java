// Stand-in for block_factorys_bosses' animated sword: states by itemKey.
package net.unusual.block_factorys_bosses.item;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;

public class AnimatedSwordItem extends Item {
    public static final Map<String, Integer> SWING_STATES = new HashMap<>(), IDLE_STATES = new HashMap<>();

    public void playSwingAnimation(Entity entity, ItemStack stack) { SWING_STATES.put(stack.m_41784_().m_128461_("itemKey"), entity.m_19879_()); }
}
