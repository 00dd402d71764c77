// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Only a holder here; Forge's PlayerEvent is itself an event.
 */
public class PlayerEvent {
    public static class PlayerLoggedOutEvent extends EntityEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }
}
