/*
 * Defines and registers the mod's common config. A static block builds the spec and its Common
 * holder together, register() binds that spec to weapon_animation_disabler.toml, and
 * WeaponAnimationPolicy reads the values through COMMON. Values are read with get() on every
 * check, so each check sees whatever the loaded file holds at that moment. Keys sit under a
 * "general" section for the three switches and a "weapons" section for the override list.
 */
package cn.lanvovik.weapon_animation_disabler_mod_1786130853.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Common config controlling which weapon attack animations are disabled.
 *
 * When {@code disableAll} is true (default), ALL special attack animations coming
 * from block_factorys_bosses animated swords and celestisynth CSWeapons are
 * disabled, unless a per-weapon override re-enables them.
 *
 * When {@code disableAll} is false, only weapons explicitly enabled in
 * {@code weaponOverrides} are disabled.
 */
public class ModConfig {

    public static final ForgeConfigSpec SPEC;
    public static final Common COMMON;

    static {
        // configure runs the Common constructor against a new builder and returns that holder
        // paired with the finished spec, so every value in COMMON belongs to SPEC.
        Pair<Common, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = pair.getLeft();
        SPEC = pair.getRight();
    }

    public static void register() {
        // The Forge config type is written fully qualified because this class has the same simple
        // name, ModConfig.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, SPEC,
                "weapon_animation_disabler.toml");
    }

    public static class Common {
        public final ForgeConfigSpec.BooleanValue disableAll;
        public final ForgeConfigSpec.BooleanValue disableBlockFactorysBosses;
        public final ForgeConfigSpec.BooleanValue disableCelestisynth;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> weaponOverrides;

        public Common(ForgeConfigSpec.Builder builder) {
            // push and pop must pair up; a missing pop would nest the next section inside this one
            // and change every later key path.
            builder.push("general");

            disableAll = builder
                    .comment(
                            "Master switch for disabling special attack animations.",
                            "When true (default), special attack animations of ALL weapons coming from",
                            "block_factorys_bosses (AnimatedSwordItem) and celestisynth (CSWeapon) are disabled,",
                            "unless a per-weapon override in the 'weapons' list opts them back in.",
                            "When false, only weapons explicitly enabled in the 'weapons' list are disabled.",
                            "Changes require a game restart or a config reload to take effect."
                    )
                    .define("disableAll", true);

            disableBlockFactorysBosses = builder
                    .comment(
                            "Whether block_factorys_bosses animated sword swing animations are disabled.",
                            "Only considered while disableAll is true. Setting this to false keeps ALL",
                            "block_factorys_bosses swing animations."
                    )
                    .define("disableBlockFactorysBosses", true);

            disableCelestisynth = builder
                    .comment(
                            "Whether celestisynth player animation special attacks are disabled.",
                            "Only considered while disableAll is true. Setting this to false keeps ALL",
                            "celestisynth special attack animations."
                    )
                    .define("disableCelestisynth", true);

            builder.pop();

            builder.push("weapons");

            // Each entry must match the pattern, which allows exactly one '=' because neither id
            // part may contain it; "celestisynth:solaris=false" passes, while uppercase letters or
            // a value other than true or false fail.
            weaponOverrides = builder
                    .comment(
                            "Per-weapon overrides. Each entry is 'namespace:itemid=true/false'.",
                            "Example \"celestisynth:solaris=false\": keeps solaris animations even with disableAll=true.",
                            "Example \"block_factorys_bosses:large_sword=true\": disables large_sword animations even with disableAll=false.",
                            "Known celestisynth weapons: solaris, crescentia, breezebreaker, poltergeist, aquaflora,",
                            "                            rainfall_serenity, frostbound, keres.",
                            "Known block_factorys_bosses animated swords: large_sword, knight_sword, warrior_sword, dagger."
                    )
                    .defineListAllowEmpty("weaponOverrides",
                            List.of(),
                            obj -> obj instanceof String s
                                    && s.matches("[a-z0-9_.-]+:[a-z0-9_./-]+=(true|false)"));

            builder.pop();
        }

        /** Per-weapon override, or null if no entry exists for this weapon id. */
        public Boolean getWeaponOverride(String itemId) {
            // Scans the list in order, so when an id appears more than once the first entry wins.
            for (String entry : weaponOverrides.get()) {
                int idx = entry.indexOf('=');
                // idx > 0 skips entries that begin with '='; for "celestisynth:solaris=false" the
                // '=' sits at index 20, the prefix equals "celestisynth:solaris" and the rest
                // parses to false.
                if (idx > 0 && entry.substring(0, idx).equals(itemId)) {
                    return Boolean.parseBoolean(entry.substring(idx + 1));
                }
            }
            return null;
        }
    }
}
