/*
 * Function that returns a KeyedValue's value field; any other input fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((KeyedValue) obj).value;
    }
}
