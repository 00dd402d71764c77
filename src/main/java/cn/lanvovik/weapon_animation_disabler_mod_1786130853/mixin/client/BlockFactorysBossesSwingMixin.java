/*
 * Injects at the start of AnimatedSwordItem.playSwingAnimation and cancels it whenever
 * WeaponAnimationPolicy disables the stack, so the sword's own swing code never runs.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.mixin.client;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.util.WeaponAnimationPolicy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.unusual.block_factorys_bosses.item.AnimatedSwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap = false keeps the target method name as written, because the target class belongs to
 * another mod.
 */
@Mixin(value = AnimatedSwordItem.class, remap = false)
public class BlockFactorysBossesSwingMixin {

    /**
     * Cancels the swing animation when the weapon's animations are disabled.
     */
    @Inject(method = "playSwingAnimation", at = @At("HEAD"), cancellable = true)
    private void weaponAnimationDisabler$preventSwing(Entity entity, ItemStack stack, CallbackInfo ci) {
        // A null entity lets the original method run unchanged, even for a disabled stack.
        if (entity == null) return;
        if (!WeaponAnimationPolicy.shouldDisableAnimation(stack)) return;
        ci.cancel();
    }
}
