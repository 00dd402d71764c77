// Stand-in for celestisynth's AnimationManager.
package org.thecelestialworkshop.celestisynth.api.animation.player;

import dev.kosmx.playerAnim.api.layered.*;

public class AnimationManager {
    public static void playAnimation(IAnimation animation, ModifierLayer<IAnimation> layer) { layer.setAnimation(animation); }
}
