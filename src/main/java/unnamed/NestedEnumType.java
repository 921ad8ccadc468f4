package unnamed;

import java.util.function.IntPredicate;

/**
 * The enum field of ProtoMessage2. Its value names are not kept in this build (the message's
 * schema strings are empty), so VERIFIER takes every non-negative number as a value.
 */
public final class NestedEnumType {
    public static final IntPredicate VERIFIER = number -> number >= 0;

    private NestedEnumType() {
    }
}
