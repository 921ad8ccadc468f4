package unnamed;

/** Holds the process-wide values of the ads settings. */
public final class ConfigHolder3 {
    public static final ConfigHolder3 instance = new ConfigHolder3();

    public final FlagStore flags = new FlagStore();
}
