/*
 * Drives a Third Person and Vista bridge only through posted client tick events and checks Third
 * Person's is_mod_enabled switch after each one. The view finder flag and the switch are static,
 * so setup puts both back to a known state. The tests show that only END ticks act, that turning
 * back on takes two inactive ticks, and that a switch the user turned off is left alone.
 */
package cn.lanvovik.vista_ltp_bridge_1784748322;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.github.leawind.thirdperson.*;

import net.mehvahdjukaar.vista.client.ViewFinderController;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent.*;

import org.junit.jupiter.api.*;

class VistaLtpBridgeClientTest {
    final Minecraft mc = Minecraft.m_91087_();
    final ThirdPerson.Config ltp = ThirdPerson.getConfig();

    /**
     * Two inactive END ticks after installing a client level and player clear any state a previous
     * test left, since a switch back needs two such ticks.
     */
    @BeforeEach
    void inGameOutOfTheViewFinder() {
        mc.f_91073_ = new Level(true);
        mc.f_91074_ = new AbstractClientPlayer(mc.f_91073_);
        viewFinder(false);
        viewFinder(false);
        ltp.is_mod_enabled = true;
    }

    /**
     * Sets the view finder flag, then posts an END-phase client tick.
     */
    static void viewFinder(boolean active) {
        ViewFinderController.setActive(active);
        EVENT_BUS.post(new ClientTickEvent(Phase.END));
    }

    @Test
    void thirdPersonIsOffWhileTheViewFinderHoldsTheCamera() {
        int resets = ThirdPersonEvents.cameraResets;
        ViewFinderController.setActive(true);
        // A START tick changes nothing, even with the view finder already active.
        EVENT_BUS.post(new ClientTickEvent(Phase.START));
        assertTrue(ltp.is_mod_enabled);
        viewFinder(true);
        assertFalse(ltp.is_mod_enabled);
        // The first inactive tick after leaving keeps the mod off; only the second turns it on
        // again, with exactly one camera reset over the whole sequence.
        viewFinder(false);
        assertFalse(ltp.is_mod_enabled);
        viewFinder(false);
        assertTrue(ltp.is_mod_enabled);
        assertEquals(resets + 1, ThirdPersonEvents.cameraResets);
    }

    @Test
    void offStaysOffAndTicksWithoutAPlayerChangeNothing() {
        // Off before entering means it is not turned on after leaving.
        ltp.is_mod_enabled = false;
        viewFinder(true);
        viewFinder(false);
        viewFinder(false);
        assertFalse(ltp.is_mod_enabled);
        ltp.is_mod_enabled = true;
        // With no local player, an active view finder leaves the switch as it is.
        mc.f_91074_ = null;
        viewFinder(true);
        assertTrue(ltp.is_mod_enabled);
    }
}
