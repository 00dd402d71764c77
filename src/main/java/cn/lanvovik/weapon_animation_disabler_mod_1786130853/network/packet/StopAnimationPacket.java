/*
 * Network message that carries a single entity id and, when handled, passes it to
 * ClientAnimationStop.stop. encode writes the id as a 4-byte int, and the buffer constructor reads
 * it back. The two must keep the same order and width, or the decoded id is wrong.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.network.packet;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.client.ClientAnimationStop;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StopAnimationPacket {

    private final int entityId;

    public StopAnimationPacket(int entityId) {
        this.entityId = entityId;
    }

    /**
     * Decoding constructor; it reads exactly what encode wrote.
     */
    public StopAnimationPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ClientAnimationStop.stop(entityId);
    }
}
