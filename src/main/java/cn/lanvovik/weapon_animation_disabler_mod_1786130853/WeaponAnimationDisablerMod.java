/*
 * Mod entry point: its constructor runs when the mod is loaded and registers the config first,
 * then the network messages.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.config.ModConfig;
import cn.lanvovik.weapon_animation_disabler_mod_1786130853.network.ModMessages;

import net.minecraftforge.fml.common.Mod;

@Mod("weapon_animation_disabler_mod_1786130853")
public class WeaponAnimationDisablerMod {

    public WeaponAnimationDisablerMod() {
        ModConfig.register();
        ModMessages.register();
    }
}
