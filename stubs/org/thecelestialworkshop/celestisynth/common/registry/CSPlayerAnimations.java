// Stand-in for celestisynth's player animations.
package org.thecelestialworkshop.celestisynth.common.registry;

import java.util.function.Supplier;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import net.minecraft.resources.ResourceLocation;

public class CSPlayerAnimations {
    public static final Supplier<Animation> CLEAR = () -> new Animation(new ResourceLocation("celestisynth", "clear"));

    public record Animation(ResourceLocation animationId) implements IAnimation {
    }
}
