// Stand-in for celestisynth's CSAnimator: players' animation layers.
package org.thecelestialworkshop.celestisynth.api.animation.player;

import java.util.*;

import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import net.minecraft.world.entity.player.Player;

public class CSAnimator {
    public static final Map<Player, ModifierLayer<?>> animationData = new HashMap<>(), otherAnimationData = new HashMap<>(), mirroredAnimationData = new HashMap<>();
}
