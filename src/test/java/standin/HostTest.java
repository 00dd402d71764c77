/*
 * Checks what the boot run by BootListener left behind: three mods, two config files and three
 * event subscribers. configs is keyed by file name, so registering the same file again does not
 * raise its count.
 */
package standin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

class HostTest {
    @Test
    void bootConstructsTheModsAndRegistersTheirConfigsAndSubscribers() {
        assertEquals(List.of(3, 2, 3), List.of(Host.MODS.size(), ModLoadingContext.get().configs.size(), Host.SUBSCRIBERS.size()));
    }
}
