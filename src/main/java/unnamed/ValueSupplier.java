/*
 * Returns the source's e field again on each get call.
 */
package unnamed;

public final class ValueSupplier implements ZR0 {
    public final Iq0 source;

    public ValueSupplier(Iq0 iq0) {
        this.source = iq0;
    }

    @Override
    public final Object get() {
        return this.source.e;
    }
}
