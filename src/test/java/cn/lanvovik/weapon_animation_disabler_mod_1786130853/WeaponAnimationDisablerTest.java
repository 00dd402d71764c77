package cn.lanvovik.weapon_animation_disabler_mod_1786130853;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;
import static org.thecelestialworkshop.celestisynth.common.network.c2s.UpdateAnimationToAllPacket.animatePlayer;

import cn.lanvovik.weapon_animation_disabler_mod_1786130853.config.ModConfig;
import cn.lanvovik.weapon_animation_disabler_mod_1786130853.network.ModMessages;
import cn.lanvovik.weapon_animation_disabler_mod_1786130853.util.WeaponAnimationPolicy;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.unusual.block_factorys_bosses.item.AnimatedSwordItem;

import org.junit.jupiter.api.*;
import org.thecelestialworkshop.celestisynth.api.animation.player.CSAnimator;
import org.thecelestialworkshop.celestisynth.api.item.CSWeapon;
import org.thecelestialworkshop.celestisynth.common.registry.CSPlayerAnimations;

class WeaponAnimationDisablerTest {
    /**
     * config() writes here before registering again, so this name must match the file the mod's
     * config is registered under.
     */
    static final Path CONFIG = Path.of("config", "weapon_animation_disabler.toml");
    static final ResourceLocation SPIN = new ResourceLocation("celestisynth", "spin"), SLASH = new ResourceLocation("celestisynth", "slash");
    static final Item SOLARIS = new CelestisynthWeapon(), STICK = new Item();
    static final AnimatedSwordItem LARGE_SWORD = new AnimatedSwordItem(), DAGGER = new AnimatedSwordItem();
    final ServerPlayer attacker = new ServerPlayer(new Level(false));
    final AbstractClientPlayer client = new AbstractClientPlayer(new Level(true));

    static class CelestisynthWeapon extends Item implements CSWeapon {
    }

    static {
        // These must be registered before any test runs, because the overrides in the tests name
        // these ids.
        ForgeRegistries.ITEMS.register(new ResourceLocation("celestisynth", "solaris"), SOLARIS);
        ForgeRegistries.ITEMS.register(new ResourceLocation("block_factorys_bosses", "large_sword"), LARGE_SWORD);
        ForgeRegistries.ITEMS.register(new ResourceLocation("block_factorys_bosses", "dagger"), DAGGER);
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "stick"), STICK);
    }

    /**
     * Stamps an "itemKey" string into the stack's tag; the tests use it as the key into
     * AnimatedSwordItem's SWING_STATES and IDLE_STATES maps.
     */
    static ItemStack stack(Item item, String itemKey) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128359_("itemKey", itemKey);
        return stack;
    }

    static void config(String toml) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, toml);
        ModConfig.register();
    }

    /**
     * One entry per layer map, giving the client's current animation there; null means that layer
     * was cleared.
     */
    List<Object> animations() {
        return List.of(CSAnimator.animationData, CSAnimator.otherAnimationData, CSAnimator.mirroredAnimationData).stream()
                .<Object>map(layers -> layers.get(client).getAnimation()).toList();
    }

    @BeforeEach
    void clientPlayingAnimations() {
        // The stop message carries the attacker's id, and the attacker lives in a separate server
        // level; sharing the id lets that message find this client in the client level set up
        // below.
        client.id = attacker.m_19879_();
        Minecraft.m_91087_().f_91073_ = client.m_9236_();
        for (int layer = 0; layer < 3; layer++) animatePlayer(layer, SPIN, client);
    }

    @AfterEach
    void defaultConfig() throws Exception {
        config("");
    }

    @Test
    void configFileDecidesWhichWeaponsAreDisabled() throws Exception {
        // Expected, in order: Solaris true (the "no" entry does not switch it off), large sword
        // false, dagger true, stick false even with its override set to true.
        config("[general]\ndisableBlockFactorysBosses = false\n[weapons]\nweaponOverrides = "
                + "[\"block_factorys_bosses:dagger=true\", \"celestisynth:solaris=no\", \"minecraft:stick=true\"]");
        assertEquals(List.of(true, false, true, false), List.of(SOLARIS, LARGE_SWORD, DAGGER, STICK).stream()
                .map(item -> WeaponAnimationPolicy.shouldDisableAnimation(new ItemStack(item))).toList());
    }

    @Test
    void onlyAServerPlayerAttackingWithADisabledWeaponIsSentAStop() {
        // The mob and the client hold Solaris but are not ServerPlayers, and the server attacker
        // holds a stick, so none of these three attacks sends a stop and every layer keeps SPIN.
        Mob mob = new Mob(attacker.m_9236_());
        mob.mainHand = client.mainHand = new ItemStack(SOLARIS);
        attacker.mainHand = new ItemStack(STICK);
        for (LivingEntity source : List.of(attacker, mob, client)) EVENT_BUS.post(new LivingAttackEvent(mob, new DamageSource(source)));
        assertEquals(Collections.nCopies(3, new CSPlayerAnimations.Animation(SPIN)), animations());
        // Once the server attacker holds Solaris, its attack sends a stop that clears all three
        // layers.
        attacker.mainHand = new ItemStack(SOLARIS);
        EVENT_BUS.post(new LivingAttackEvent(mob, new DamageSource(attacker)));
        assertEquals(Collections.nCopies(3, null), animations());
    }

    @Test
    void stopPacketClearsLayersAndDisabledSwordStates() throws Exception {
        // With the dagger overridden to false, the main-hand dagger's entries must survive the
        // stop, while the off-hand large sword's entries go from both maps.
        config("[weapons]\nweaponOverrides = [\"block_factorys_bosses:dagger=false\"]");
        client.mainHand = stack(DAGGER, "kept");
        client.offHand = stack(LARGE_SWORD, "cleared");
        List<Map<String, Integer>> states = List.of(AnimatedSwordItem.SWING_STATES, AnimatedSwordItem.IDLE_STATES);
        states.forEach(map -> map.putAll(Map.of("kept", 1, "cleared", 1)));
        ModMessages.sendStopAnimation(attacker);
        states.forEach(map -> assertEquals(List.of(true, false), List.of(map.containsKey("kept"), map.containsKey("cleared"))));
    }

    @Test
    void disabledSwordRecordsNoSwing() throws Exception {
        // disableAll = false leaves the large sword enabled, so its swing is recorded; the dagger
        // override disables only the dagger.
        config("[general]\ndisableAll = false\n[weapons]\nweaponOverrides = [\"block_factorys_bosses:dagger=true\"]");
        LARGE_SWORD.playSwingAnimation(client, stack(LARGE_SWORD, "swung"));
        DAGGER.playSwingAnimation(client, stack(DAGGER, "not swung"));
        assertEquals(List.of(true, false), List.of(AnimatedSwordItem.SWING_STATES.containsKey("swung"), AnimatedSwordItem.SWING_STATES.containsKey("not swung")));
    }

    @Test
    void animationsAreSkippedWhileADisabledWeaponIsHeldButClearGoesThrough() {
        // With Solaris in the off hand, the CLEAR animation still goes through and empties layer
        // 0, while SLASH on layer 1 is skipped. With a stick, SLASH on layer 2 plays, giving null,
        // SPIN, SLASH.
        client.offHand = new ItemStack(SOLARIS);
        animatePlayer(0, CSPlayerAnimations.CLEAR.get().animationId(), client);
        animatePlayer(1, SLASH, client);
        client.offHand = new ItemStack(STICK);
        animatePlayer(2, SLASH, client);
        assertEquals(Arrays.asList(null, new CSPlayerAnimations.Animation(SPIN), new CSPlayerAnimations.Animation(SLASH)), animations());
    }
}
