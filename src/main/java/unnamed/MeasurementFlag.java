package unnamed;

/**
 * One measurement setting: its key and the value used when nothing overrides it.
 */
public final class MeasurementFlag {
    public final String key;
    public final Object defaultValue;

    public MeasurementFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
