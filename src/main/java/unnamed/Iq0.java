package unnamed;

/**
 * A module of the ads SDK's object graph (kept under its code name, not identified further); e is
 * the value it provides, read on each ValueSupplier.get().
 */
public final class Iq0 {
    public Object e;
}
