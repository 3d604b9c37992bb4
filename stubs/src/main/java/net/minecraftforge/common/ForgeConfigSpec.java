// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Makes config the source of every value. A missing or invalid value is set to its default,
     * each value gets its comment, and a file config is saved when anything changed.
     */
    public void setConfig(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            value.config = config;
            if (value.parse.apply(config.get(value.path)) == null) {
                config.set(value.path, value.def instanceof Enum<?> e ? e.name() : value.def);
                changed = true;
            }
            if (!Objects.equals(config.getComment(value.path), value.comment)) {
                config.setComment(value.path, value.comment);
                changed = true;
            }
        }
        if (changed && config instanceof FileConfig file) file.save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String name, boolean def) {
            return new BooleanValue(this, name, def);
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return new IntValue(this, name, def, min, max);
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return new DoubleValue(this, name, def, min, max);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E def) {
            return new EnumValue<>(this, name, def);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    /** parse turns a stored value into T, or null when it is missing or invalid. */
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T def;
        private final String comment;
        private final Function<Object, T> parse;
        private CommentedConfig config;

        ConfigValue(Builder builder, String name, T def, String extra, Function<Object, T> parse) {
            // A dotted name stays one key here, whereas the game's builder splits it on dots into
            // nested sections.
            path = List.of(name);
            this.def = def;
            String text = builder.comment;
            if (extra != null) text = text == null ? extra : text + "\n" + extra;
            comment = text;
            builder.comment = null;
            this.parse = parse;
            builder.values.add(this);
        }

        public T get() {
            return parse.apply(config.get(path));
        }

        public void set(T value) {
            config.set(path, value instanceof Enum<?> e ? e.name() : value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean def) {
            super(builder, name, def, null, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String name, int def, int min, int max) {
            super(builder, name, def, "Range: " + min + " ~ " + max,
                    raw -> raw instanceof Integer i && i >= min && i <= max ? i : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String name, double def, double min, double max) {
            super(builder, name, def, "Range: " + min + " ~ " + max,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(Builder builder, String name, E def) {
            super(builder, name, def, "Allowed Values: " + String.join(", ", Arrays.stream(def.getDeclaringClass().getEnumConstants()).map(Enum::name).toList()),
                    raw -> Arrays.stream(def.getDeclaringClass().getEnumConstants()).filter(e -> raw instanceof String s && e.name().equalsIgnoreCase(s)).findFirst().orElse(null));
        }
    }
}
