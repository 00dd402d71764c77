// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingHurtEvent extends EntityEvent {
    /**
     * Forge's also takes a source and an amount.
     */
    public LivingHurtEvent(LivingEntity entity) { super(entity); }
}
