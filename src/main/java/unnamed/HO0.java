package unnamed;

/** A generated message held by LabeledConfig; the files only need its default instance. */
public final class HO0 {
    private static final HO0 DEFAULT_INSTANCE = new HO0();

    public static HO0 A() {
        return DEFAULT_INSTANCE;
    }
}
