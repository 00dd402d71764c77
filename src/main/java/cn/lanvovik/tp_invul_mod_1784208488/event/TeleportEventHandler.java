/*
 * Gives a player temporary protection after a teleport that DeathFinder's request handler flagged.
 * The mixin adds the player's UUID to a pending set, the next teleport event consumes it and
 * starts a tick countdown in INVUL_MAP, and each server end-of-tick decrements that countdown
 * until it is removed. While an entry exists, attack, hurt and knockback events on that player are
 * cancelled and new targets pointing at them are nulled.
 */
package cn.lanvovik.tp_invul_mod_1784208488.event;

import cn.lanvovik.tp_invul_mod_1784208488.TpInvulMod;
import cn.lanvovik.tp_invul_mod_1784208488.config.ModConfig;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TpInvulMod.MOD_ID)
public class TeleportEventHandler {

    // 缓存无敌状态相关数据，使用线程安全的 Map
    private static final Map<UUID, InvulData> INVUL_MAP = new ConcurrentHashMap<>();
    /**
     * A flag is consumed by the first teleport event for that player, so only one teleport per
     * DeathFinder request grants protection.
     */
    private static final Set<UUID> DEATHFINDER_PENDING_TELEPORTS = ConcurrentHashMap.newKeySet();

    public static void markDeathFinderTeleportPending(UUID playerUUID) {
        DEATHFINDER_PENDING_TELEPORTS.add(playerUUID);
    }

    public static void clearDeathFinderTeleportPending(UUID playerUUID) {
        DEATHFINDER_PENDING_TELEPORTS.remove(playerUUID);
    }

    private static class InvulData {
        /**
         * Mutated in place by onPlayerTick rather than replacing the map entry.
         */
        int remainingTicks;

        InvulData(int remainingTicks) {
            this.remainingTicks = remainingTicks;
        }
    }

    /**
     * 拦截传送事件，仅针对由 DeathFinder 发起传送的玩家触发无敌
     */
    @SubscribeEvent
    public static void onEntityTeleport(EntityTeleportEvent event) {
        // Returning here leaves any pending flag in place; the mixin's RETURN hook removes it.
        if (!ModConfig.COMMON.enabled.get()) {
            return;
        }

        if (event.getEntity() instanceof ServerPlayer player) {
            // remove returns false when no flag exists, so teleports DeathFinder did not start are
            // ignored.
            if (!DEATHFINDER_PENDING_TELEPORTS.remove(player.m_20148_())) {
                return;
            }

            // 将配置的秒数转换为游戏刻 (Ticks，1秒 = 20 Ticks)
            int ticks = ModConfig.COMMON.durationSeconds.get() * 20;
            // Example: durationSeconds 5 gives 100 ticks; put replaces any running countdown,
            // restarting it rather than adding to it.
            INVUL_MAP.put(player.m_20148_(), new InvulData(ticks));

            clearNearbyMobTargets(player, event.getTarget());
        }
    }

    private static void clearNearbyMobTargets(ServerPlayer player, Vec3 pos) {
        double r = 32.0;
        // Each of the three components of pos is widened by r both ways, e.g. a component of 100
        // spans 68 to 132.
        AABB area = new AABB(pos.f_82479_ - r, pos.f_82480_ - r, pos.f_82481_ - r, pos.f_82479_ + r, pos.f_82480_ + r, pos.f_82481_ + r);

        // Only mobs whose m_5448_ is this exact player match; each gets m_6710_(null).
        for (Mob mob : player.m_284548_().m_6443_(Mob.class, area, m -> m.m_5448_() == player)) {
            mob.m_6710_(null);
        }
    }

    /**
     * 监听服务端玩家 Tick，实现无敌计时递减
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // In single-player the client thread shares this static map, so letting client ticks
        // through would also decrement it and shorten the protection.
        if (event.side != LogicalSide.SERVER) {
            return;
        }

        Player player = event.player;

        UUID uuid = player.m_20148_();
        InvulData data = INVUL_MAP.get(uuid);

        if (data == null) {
            return;
        }

        data.remainingTicks--;
        // Example: 100 ticks are removed on the 100th server tick; a configured 0 gives -1 and
        // ends protection on the first tick.
        if (data.remainingTicks <= 0) {
            INVUL_MAP.remove(uuid);
        }
    }

    /**
     * 取消玩家在无敌状态下被攻击
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (INVUL_MAP.containsKey(player.m_20148_())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * 防止怪物在无敌状态下继续追踪/锁定已传送的玩家
     */
    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        if (event.getNewTarget() instanceof Player player) {
            if (INVUL_MAP.containsKey(player.m_20148_())) {
                // Only new targets are nulled; existing ones were cleared once at teleport time.
                event.setNewTarget(null);
            }
        }
    }

    /**
     * 取消玩家在无敌状态下受到的伤害
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (INVUL_MAP.containsKey(player.m_20148_())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * 防止玩家在无敌状态下受到击退
     */
    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (INVUL_MAP.containsKey(player.m_20148_())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * 玩家登出时清空其无敌状态缓存
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removes only the countdown; a pending flag is left to the mixin's RETURN hook.
        INVUL_MAP.remove(event.getEntity().m_20148_());
    }
}
