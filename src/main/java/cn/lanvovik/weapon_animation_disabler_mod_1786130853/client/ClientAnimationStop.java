/*
 * Stops weapon animations on the client for one player, given an entity id. stop looks the player
 * up in the Minecraft instance's f_91073_, resets the three celestisynth layers that CSAnimator
 * holds for that player, then clears block_factorys_bosses sword state for the stacks in both
 * hands. It asks the same WeaponAnimationPolicy as the mixins, so only swords that the policy
 * disables lose their state.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.client;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.util.WeaponAnimationPolicy;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.unusual.block_factorys_bosses.item.AnimatedSwordItem;

import org.thecelestialworkshop.celestisynth.api.animation.player.AnimationManager;
import org.thecelestialworkshop.celestisynth.api.animation.player.CSAnimator;

/**
 * Client-side animation reset. Clears the celestisynth main, other and mirrored
 * animation layers of the player, and drops the swing and idle states of any
 * disabled block_factorys_bosses animated sword held in either hand.
 */
public final class ClientAnimationStop {

    private ClientAnimationStop() {
    }

    @SuppressWarnings("unchecked")
    public static void stop(int entityId) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns quietly when no f_91073_ is loaded, so a stop with nowhere to look the player up
        // does nothing.
        if (mc == null || mc.f_91073_ == null) return;

        Entity entity = mc.f_91073_.m_6815_(entityId);
        if (!(entity instanceof AbstractClientPlayer player)) return;

        // Each map may hold no entry for this player, and clearLayer skips null, so a player who
        // never animated passes through unchanged.
        clearLayer((ModifierLayer<IAnimation>) CSAnimator.animationData.get(player));
        clearLayer((ModifierLayer<IAnimation>) CSAnimator.otherAnimationData.get(player));
        clearLayer((ModifierLayer<IAnimation>) CSAnimator.mirroredAnimationData.get(player));

        clearSwordState(player.m_21205_());
        clearSwordState(player.m_21206_());
    }

    private static void clearSwordState(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return;
        if (!(stack.m_41720_() instanceof AnimatedSwordItem)) return;
        if (!WeaponAnimationPolicy.shouldDisableAnimation(stack)) return;

        // The swing and idle maps are keyed by the stack's "itemKey" tag string, so a stack whose
        // key is empty is skipped rather than removing anything.
        String itemKey = stack.m_41784_().m_128461_("itemKey");
        if (!itemKey.isEmpty()) {
            AnimatedSwordItem.SWING_STATES.remove(itemKey);
            AnimatedSwordItem.IDLE_STATES.remove(itemKey);
        }
    }

    private static void clearLayer(ModifierLayer<IAnimation> layer) {
        if (layer != null) {
            AnimationManager.playAnimation(null, layer);
        }
    }
}
