// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int lastId;
    public int id = ++lastId;
    public UUID uuid = UUID.randomUUID();
    public Vec3 position = new Vec3(0, 0, 0);
    private final Level level;

    /**
     * Joins the level when constructed, whereas Minecraft needs addFreshEntity.
     */
    public Entity(Level level) { this.level = level; level.entities.add(this); }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
}
