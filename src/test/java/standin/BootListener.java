/*
 * Runs Host.boot once when the JUnit launcher session opens, before any test. Any exception from
 * the boot is wrapped in an IllegalStateException, so the session fails at once.
 */
package standin;

import org.junit.platform.launcher.*;

public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Host.boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
