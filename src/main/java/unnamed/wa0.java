package unnamed;

/** Enum verifiers that the XP0 messages name in their field tables; nothing calls them here. */
public final class wa0 {
    public static final wa0 d = new wa0();
    public static final wa0 v = new wa0();

    private wa0() {
    }
}
