package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;

/**
 * Keeps what does not have a null key: kind 0 tests map entries, kind 1 tests keys.
 */
public final class NullKeyFilter implements Predicate {
    public final int kind;

    public NullKeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object input) {
        if (this.kind == 0) {
            return input != null && ((Map.Entry) input).getKey() != null;
        }
        return input != null;
    }
}
