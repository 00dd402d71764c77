/*
 * Builds a Forge config spec with a "general" section holding an on/off flag (default true) and a
 * duration in seconds (default 5, allowed 0 to 300). The static initializer runs once and yields
 * both the value handles (COMMON) and the spec (SPEC) from the same builder, so the two stay
 * linked. register() must be called for the values to be read from tp_invul_mod.toml. Until then,
 * reading COMMON gives only the defaults.
 */
package cn.lanvovik.tp_invul_mod_1784208488.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfig {

    public static final ForgeConfigSpec SPEC;
    public static final Common COMMON;

    static {
        // configure passes the builder to Common's constructor, so every value Common defines ends
        // up in the spec returned beside it.
        Pair<Common, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = pair.getLeft();
        SPEC = pair.getRight();
    }

    public static void register() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, SPEC,
                "tp_invul_mod.toml");
    }

    public static class Common {
        public final ForgeConfigSpec.BooleanValue enabled;
        public final ForgeConfigSpec.ConfigValue<Integer> durationSeconds;

        public Common(ForgeConfigSpec.Builder builder) {
            builder.push("general");
            enabled = builder.define("enabled", true);
            // Any loaded value the range check rejects is not used as is.
            durationSeconds = builder.defineInRange("durationSeconds", 5, 0, 300);
            builder.pop();
        }
    }
}
