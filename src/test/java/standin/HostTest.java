package standin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

class HostTest {
    @Test
    void bootConstructsTheModsAndRegistersTheirSubscribers() {
        assertEquals(Set.of("tp_invul_mod_1784208488", "vista_ltp_bridge_1784748322", "weapon_animation_disabler_mod_1786130853"), Host.MODS.keySet());
        assertEquals(3, Host.SUBSCRIBERS.size());
    }
}
