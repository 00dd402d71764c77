/*
 * Each client tick, switches the third-person mod off while the view finder is active and back on
 * two ticks after it closes, but only if it was on before. Static fields carry the last seen state
 * across ticks, so only changes of state trigger any work.
 */
package cn.lanvovik.vista_ltp_bridge_1784748322;

import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.ThirdPersonEvents;

import net.mehvahdjukaar.vista.client.ViewFinderController;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VistaLtpBridge.MOD_ID, value = Dist.CLIENT)
public class VistaLtpBridgeClient {

    /**
     * Last tick's view finder state; a mismatch with the current state marks an open or close
     * edge.
     */
    private static boolean wasViewFinderActive = false;
    private static boolean ltpWasEnabled = false;
    /**
     * Countdown after closing; 0 means idle, and opening resets it so a pending restore is
     * cancelled.
     */
    private static int transitionTicks = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Skips ticks while either field is null, leaving all state untouched.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean isActive = ViewFinderController.isActive();

        if (isActive != wasViewFinderActive) {
            wasViewFinderActive = isActive;
            if (isActive) {
                ltpWasEnabled = ThirdPerson.getConfig().is_mod_enabled;
                if (ltpWasEnabled) {
                    // Disable LTP while the view finder controls the camera
                    ThirdPerson.getConfig().is_mod_enabled = false;
                }
                transitionTicks = 0;
            } else {
                // 2 ticks delay before re-enabling LTP after leaving the view finder
                transitionTicks = 2;
            }
        }

        if (transitionTicks > 0) {
            transitionTicks--;
            if (transitionTicks == 0) {
                if (ltpWasEnabled) {
                    ThirdPerson.getConfig().is_mod_enabled = true;
                    // Reset LTP so it recalculates camera/entity states
                    ThirdPersonEvents.resetPlayer();
                }
            }
        }
    }
}
