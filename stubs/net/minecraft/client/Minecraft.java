// Stand-in for Minecraft's client: its player and level.
package net.minecraft.client;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public AbstractClientPlayer f_91074_;
    public Level f_91073_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
