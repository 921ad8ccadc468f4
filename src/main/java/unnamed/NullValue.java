/*
 * Stands for null in the expression value model: it converts to false, 0.0 and "null", supports no
 * functions and returns no iterator. All NullValue instances are equal and share the hash code 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements ExprValue {
    @Override
    public final ExprValue getSelf() {
        // Returns the shared ExprValue.NULL rather than this instance.
        return ExprValue.NULL;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.valueOf(false);
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(0.0);
    }

    @Override
    public final String getStringValue() {
        return "null";
    }

    @Override
    public final ExprValue callFunction(String name, R6 scope, ArrayList args) {
        // Every function call throws IllegalStateException, and the message names the function.
        throw new IllegalStateException("null has no function ".concat(name));
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Any NullValue equals any other, which agrees with the constant hash code.
        return other instanceof NullValue;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
