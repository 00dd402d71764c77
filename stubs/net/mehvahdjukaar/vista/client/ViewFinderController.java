// Stand-in for Vista's view finder controller.
package net.mehvahdjukaar.vista.client;

public class ViewFinderController {
    private static boolean active;

    public static boolean isActive() { return active; }
    public static void setActive(boolean inViewFinder) { active = inViewFinder; }
}
