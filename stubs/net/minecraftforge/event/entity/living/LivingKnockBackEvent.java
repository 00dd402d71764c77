// Stand-in for Forge's LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingKnockBackEvent extends EntityEvent {
    /**
     * Forge's also takes a strength and a direction.
     */
    public LivingKnockBackEvent(LivingEntity entity) { super(entity); }
}
