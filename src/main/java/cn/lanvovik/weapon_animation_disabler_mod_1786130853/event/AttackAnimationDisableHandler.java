/*
 * Watches every LivingAttackEvent on the Forge bus and, when a player hits while holding a weapon
 * that WeaponAnimationPolicy disables, sends a stop to that player's own client.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.event;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.network.ModMessages;
import cn.lanvovik.weapon_animation_disabler_mod_1786130853.util.WeaponAnimationPolicy;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "weapon_animation_disabler_mod_1786130853")
public class AttackAnimationDisableHandler {

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        // Returns when the level's f_46443_ is set, so only the other side sends a packet; the
        // ServerPlayer check below narrows to the type sendStopAnimation needs.
        if (attacker.m_9236_().f_46443_) return;
        if (!WeaponAnimationPolicy.isHoldingDisabledWeapon(attacker)) return;

        if (attacker instanceof ServerPlayer sp) {
            ModMessages.sendStopAnimation(sp);
        }
    }
}
