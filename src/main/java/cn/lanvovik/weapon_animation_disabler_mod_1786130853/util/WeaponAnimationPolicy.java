/*
 * Decides whether a held stack's special animations are blocked; the attack handler, both mixins
 * and the client stop all ask shouldDisableAnimation or isHoldingDisabledWeapon. Only celestisynth
 * CSWeapon and block_factorys_bosses AnimatedSwordItem items can ever be disabled, and the answer
 * is worked out from the current config on every call.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.util;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.config.ModConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.unusual.block_factorys_bosses.item.AnimatedSwordItem;

import org.thecelestialworkshop.celestisynth.api.item.CSWeapon;

public final class WeaponAnimationPolicy {

    private WeaponAnimationPolicy() {
    }

    public static boolean isTargetWeapon(Item item) {
        return item instanceof CSWeapon || item instanceof AnimatedSwordItem;
    }

    public static boolean isHoldingDisabledWeapon(LivingEntity entity) {
        return shouldDisableAnimation(entity.m_21205_())
                || shouldDisableAnimation(entity.m_21206_());
    }

    public static boolean shouldDisableAnimation(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        Item item = stack.m_41720_();
        boolean isCsWeapon = item instanceof CSWeapon;
        boolean isAnimatedSword = item instanceof AnimatedSwordItem;
        if (!isCsWeapon && !isAnimatedSword) return false;

        // Items with no registry id are never disabled, because overrides are matched by the
        // string form of that id.
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        if (key == null) return false;
        String itemId = key.toString();

        boolean disableAll = ModConfig.COMMON.disableAll.get();
        Boolean override = ModConfig.COMMON.getWeaponOverride(itemId);

        // Overrides beat the per-mod switches: with disableAll on, disableCelestisynth off and
        // "celestisynth:solaris=true", solaris is still disabled; with disableAll off, only an
        // entry set to true disables anything.
        if (disableAll) {
            boolean disabled = true;
            if (isCsWeapon && !ModConfig.COMMON.disableCelestisynth.get()) disabled = false;
            if (isAnimatedSword && !ModConfig.COMMON.disableBlockFactorysBosses.get()) disabled = false;
            if (override != null) disabled = override;
            return disabled;
        } else {
            return override != null && override;
        }
    }
}
