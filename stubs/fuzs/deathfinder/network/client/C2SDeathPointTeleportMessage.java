// Stand-in for DeathFinder's death-point teleport request; $1 is its server handler.
package fuzs.deathfinder.network.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class C2SDeathPointTeleportMessage {
    private final Vec3 deathPoint;

    public C2SDeathPointTeleportMessage(Vec3 deathPoint) { this.deathPoint = deathPoint; }

    public Handler getHandler() {
        return new Handler() {
            @Override
            public void handle(C2SDeathPointTeleportMessage message, Player player, Object game) {
                if (!MinecraftForge.EVENT_BUS.post(new EntityTeleportEvent(player, message.deathPoint))) player.position = message.deathPoint;
            }
        };
    }

    public interface Handler {
        void handle(C2SDeathPointTeleportMessage message, Player player, Object game);
    }
}
