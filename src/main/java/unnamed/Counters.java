package unnamed;

/**
 * A phenotype flag: its source, its full name and its default value.
 */
public final class Counters {
    public final FlagFactory factory;
    public final String name;
    public final Object defaultValue;

    public Counters(FlagFactory factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
