// Stand-in for playerAnimator's ModifierLayer.
package dev.kosmx.playerAnim.api.layered;

/**
 * Only holds one animation here.
 */
public class ModifierLayer<T extends IAnimation> {
    private T animation;

    public T getAnimation() { return animation; }
    public void setAnimation(T animation) { this.animation = animation; }
}
