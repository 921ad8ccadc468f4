/*
 * Wraps a supplier so that its first result is computed once and returned on every later get,
 * using double-checked locking. The volatile flag is read without a lock; only a thread that still
 * finds it false inside the lock calls the delegate.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public transient volatile boolean initialized;
    /**
     * Written before the volatile flag is set, so any thread that sees initialized as true also
     * sees this value.
     */
    public transient Object value;
    public final Supplier delegate;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object obj = this.delegate;
        if (this.initialized) {
            obj = "<supplier that returned " + this.value + ">";
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
