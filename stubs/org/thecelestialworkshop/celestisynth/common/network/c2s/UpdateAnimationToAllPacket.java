// Stand-in for celestisynth's animation packet: plays an animation on a player's layer.
package org.thecelestialworkshop.celestisynth.common.network.c2s;

import java.util.List;

import dev.kosmx.playerAnim.api.layered.*;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import org.thecelestialworkshop.celestisynth.api.animation.player.*;
import org.thecelestialworkshop.celestisynth.common.registry.CSPlayerAnimations;

public class UpdateAnimationToAllPacket {
    @SuppressWarnings("unchecked")
    public static void animatePlayer(int layerIndex, ResourceLocation animId, AbstractClientPlayer player) {
        ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) List.of(CSAnimator.animationData, CSAnimator.otherAnimationData, CSAnimator.mirroredAnimationData)
                .get(layerIndex).computeIfAbsent(player, p -> new ModifierLayer<>());
        AnimationManager.playAnimation(animId.equals(CSPlayerAnimations.CLEAR.get().animationId()) ? null : new CSPlayerAnimations.Animation(animId), layer);
    }
}
