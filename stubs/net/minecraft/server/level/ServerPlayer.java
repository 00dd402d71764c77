// Stand-in for Minecraft's ServerPlayer: its connection and level.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * A plain Object here, not a connection.
     */
    public Object f_8906_ = new Object();

    public ServerPlayer(Level level) { super(level); }
    public Level m_284548_() { return m_9236_(); }
}
