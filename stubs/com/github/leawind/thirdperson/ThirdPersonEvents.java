// Stand-in for Leawind's Third Person events: counts the camera resets.
package com.github.leawind.thirdperson;

public class ThirdPersonEvents {
    public static int cameraResets;

    public static void resetPlayer() { cameraResets++; }
}
