package unnamed;

/**
 * Casts used by ElementKey to pick an element of a subtype.
 */
public final class ContextFactories {
    /** The element itself when it is an AbstractDispatcher, else null. */
    public static final StartCallback DISPATCHER = element -> element instanceof AbstractDispatcher ? element : null;

    private ContextFactories() {
    }
}
