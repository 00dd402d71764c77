/*
 * Injects at the start of celestisynth's UpdateAnimationToAllPacket.animatePlayer and cancels the
 * call when either hand holds a stack that WeaponAnimationPolicy disables, so the animation is
 * never applied to that player. The check uses the target player's current hands, not the
 * animation itself, and ignores layerIndex, so every layer is blocked alike.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.mixin.client;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.util.WeaponAnimationPolicy;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.thecelestialworkshop.celestisynth.common.network.c2s.UpdateAnimationToAllPacket;
import org.thecelestialworkshop.celestisynth.common.registry.CSPlayerAnimations;

@Mixin(value = UpdateAnimationToAllPacket.class, remap = false)
public class CelestisynthAnimationMixin {

    /**
     * Cancels the player animation when a disabled weapon is held in either hand.
     * The "clear" animation is always let through so a stop still takes effect.
     */
    @Inject(method = "animatePlayer", at = @At("HEAD"), cancellable = true)
    private static void weaponAnimationDisabler$preventAnimate(
            int layerIndex,
            ResourceLocation animId,
            AbstractClientPlayer player,
            CallbackInfo ci) {
        // A null player or id falls through to the original method instead of cancelling it.
        if (player == null || animId == null) return;

        if (isClearAnimation(animId)) return;

        if (WeaponAnimationPolicy.shouldDisableAnimation(player.m_21205_())
                || WeaponAnimationPolicy.shouldDisableAnimation(player.m_21206_())) {
            ci.cancel();
        }
    }

    private static boolean isClearAnimation(ResourceLocation animId) {
        // Any exception while resolving CLEAR counts as "not a clear animation", so the weapon
        // check still runs and the error does not escape the injected handler.
        try {
            return animId.equals(CSPlayerAnimations.CLEAR.get().animationId());
        } catch (Exception ignored) {
            return false;
        }
    }
}
