/*
 * Marks the mod's entry class under its identifier; it holds no logic.
 */
package cn.lanvovik.vista_ltp_bridge_1784748322;

import net.minecraftforge.fml.common.Mod;

@Mod(VistaLtpBridge.MOD_ID)
public class VistaLtpBridge {
    public static final String MOD_ID = "vista_ltp_bridge_1784748322";
}
