package unnamed;

/**
 * One named setting of the ads SDK with its default value. read() answers the value in force:
 * the one loaded by ConfigKeys.init, else the default.
 */
public final class ConfigKey {
    public final String name;
    public final Object defaultValue;

    private ConfigKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static ConfigKey ofBoolean(String name, boolean defaultValue) {
        return new ConfigKey(name, defaultValue);
    }

    public static ConfigKey ofInt(String name, int defaultValue) {
        return new ConfigKey(name, defaultValue);
    }

    public static ConfigKey ofLong(String name, long defaultValue) {
        return new ConfigKey(name, defaultValue);
    }

    public static ConfigKey ofDouble(String name, double defaultValue) {
        return new ConfigKey(name, defaultValue);
    }

    public static ConfigKey ofString(String name, String defaultValue) {
        return new ConfigKey(name, defaultValue);
    }

    public Object read() {
        return ConfigHolder3.instance.flags.get(this);
    }
}
