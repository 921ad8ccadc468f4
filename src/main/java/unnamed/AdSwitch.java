package unnamed;

/**
 * An on/off switch of the ads SDK. No remote configuration reaches this build, so value() is the
 * default.
 */
public final class AdSwitch {
    public final String name;
    public final boolean defaultValue;

    public AdSwitch(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return this.defaultValue;
    }
}
