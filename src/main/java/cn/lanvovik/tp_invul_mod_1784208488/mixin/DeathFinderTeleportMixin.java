/*
 * Brackets DeathFinder's server-side handling of a death-point teleport request: at HEAD the
 * requesting player's UUID is flagged pending in TeleportEventHandler, and at RETURN the flag is
 * cleared. A teleport event fired while the handler runs finds and consumes the flag, and the
 * RETURN hook removes it when no teleport happened, so the flag does not carry over to a later
 * unrelated teleport.
 */
package cn.lanvovik.tp_invul_mod_1784208488.mixin;

import cn.lanvovik.tp_invul_mod_1784208488.event.TeleportEventHandler;

import fuzs.deathfinder.network.client.C2SDeathPointTeleportMessage;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The inner class $1 is named as a string with remap off, so the handle descriptor below must
 * match DeathFinder's signature exactly or injection fails.
 */
@Mixin(targets = "fuzs.deathfinder.network.client.C2SDeathPointTeleportMessage$1", remap = false)
public class DeathFinderTeleportMixin {
    @Inject(
            method = "handle(Lfuzs/deathfinder/network/client/C2SDeathPointTeleportMessage;Lnet/minecraft/world/entity/player/Player;Ljava/lang/Object;)V",
            at = @At("HEAD"))
    private void tpInvul$markDeathFinderTeleportStart(C2SDeathPointTeleportMessage msg,
                                                       Player player,
                                                       Object unused,
                                                       CallbackInfo ci) {
        TeleportEventHandler.markDeathFinderTeleportPending(player.m_20148_());
    }

    @Inject(
            method = "handle(Lfuzs/deathfinder/network/client/C2SDeathPointTeleportMessage;Lnet/minecraft/world/entity/player/Player;Ljava/lang/Object;)V",
            at = @At("RETURN"))
    private void tpInvul$markDeathFinderTeleportEnd(C2SDeathPointTeleportMessage msg,
                                                     Player player,
                                                     Object unused,
                                                     CallbackInfo ci) {
        TeleportEventHandler.clearDeathFinderTeleportPending(player.m_20148_());
    }
}
