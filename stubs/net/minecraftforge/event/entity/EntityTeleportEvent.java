// Stand-in for Forge's EntityTeleportEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityTeleportEvent extends EntityEvent {
    private final Vec3 target;

    /**
     * The target is a Vec3 here; Forge's event takes x, y and z.
     */
    public EntityTeleportEvent(Entity entity, Vec3 target) { super(entity); this.target = target; }
    public Vec3 getTarget() { return target; }
}
