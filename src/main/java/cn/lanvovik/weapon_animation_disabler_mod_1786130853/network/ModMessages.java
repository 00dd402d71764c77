/*
 * Owns the mod's single network channel. register() creates it with protocol version "1", adds the
 * server-to-client StopAnimationPacket and stores the channel in INSTANCE; after that,
 * sendStopAnimation can deliver a stop to one player's client. The channel is accepted only when
 * the other side reports the same version string.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.network;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.network.packet.StopAnimationPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private ModMessages() {
    }

    private static SimpleChannel INSTANCE;

    /**
     * Message ids count up from 0 in registration order, so both sides must register messages in
     * the same order; StopAnimationPacket gets 0.
     */
    private static int id = 0;

    public static int nextId() {
        return id++;
    }

    private static final String PROTOCOL_VERSION = "1";

    public static void register() {
        SimpleChannel net = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("weapon_animation_disabler_mod_1786130853", "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        net.messageBuilder(StopAnimationPacket.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(StopAnimationPacket::encode)
                .decoder(StopAnimationPacket::new)
                .consumerMainThread(StopAnimationPacket::handle)
                .add();

        INSTANCE = net;
    }

    public static void sendStopAnimation(ServerPlayer player) {
        // Does nothing before register() has run, or when player.f_8906_ is null.
        if (INSTANCE == null || player == null || player.f_8906_ == null) return;
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                new StopAnimationPacket(player.m_19879_()));
    }
}
