/*
 * Forge mod entry point; its constructor registers ModConfig, whose enabled and durationSeconds
 * values the teleport handler reads.
 */
package cn.lanvovik.tp_invul_mod_1784208488;

import cn.lanvovik.tp_invul_mod_1784208488.config.ModConfig;

import net.minecraftforge.fml.common.Mod;

@Mod(TpInvulMod.MOD_ID)
public class TpInvulMod {

    public static final String MOD_ID = "tp_invul_mod_1784208488";

    public TpInvulMod() {
        // 在构造函数中向系统注册配置类
        ModConfig.register();
    }
}
