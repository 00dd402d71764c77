// Stand-in for Forge's ForgeConfigSpec: values corrected from the loaded config.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    public final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

    public void load(UnmodifiableConfig config) { values.forEach((path, value) -> value.load(config.get(path))); }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String section;

        /**
         * Only one level of nesting: pop clears the section instead of going back to the parent,
         * as Forge's path stack does.
         */
        public Builder push(String name) { section = name; return this; }
        public Builder pop() { section = null; return this; }
        /**
         * Comment lines are dropped; Forge writes them into the file.
         */
        public Builder comment(String... lines) { return this; }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }

        public BooleanValue define(String name, boolean defaultValue) { return add(name, new BooleanValue(defaultValue)); }

        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            return add(name, new ConfigValue<>(defaultValue, o -> o instanceof Integer i && i >= min && i <= max ? i : null));
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(name, new ConfigValue<>(defaultValue, o -> o instanceof List<?> l ? (List<T>) l.stream().filter(elementValidator).toList() : null));
        }

        private <V extends ConfigValue<?>> V add(String name, V value) { spec.values.put(section + "." + name, value); return value; }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private final Function<Object, T> corrector;
        private T value;

        ConfigValue(T defaultValue, Function<Object, T> corrector) { this.defaultValue = value = defaultValue; this.corrector = corrector; }
        public T get() { return value; }
        void load(Object loaded) { value = Objects.requireNonNullElse(corrector.apply(loaded), defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Boolean defaultValue) { super(defaultValue, o -> o instanceof Boolean b ? b : null); }
    }
}
