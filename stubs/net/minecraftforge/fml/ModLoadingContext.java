// Stand-in for Forge's ModLoadingContext: reads config/<fileName>.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.*;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        // Loads at once and never creates the file, unlike Forge.
        spec.load(new TomlParser().parse(Path.of("config", fileName), FileNotFoundAction.READ_NOTHING));
        configs.put(fileName, spec);
    }
}
