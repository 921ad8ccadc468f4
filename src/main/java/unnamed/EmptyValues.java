/*
 * Creates, once at class initialisation, a shared zero-capacity ByteBuffer and a ByteString2 built
 * with argument 0.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyValues {

    public static final ByteBuffer EMPTY_BUFFER;

    public static final ByteString2 EMPTY_BYTE_STRING;

    static {
        ByteBuffer allocate = ByteBuffer.allocate(0);

        Intrinsics.checkNotNullExpressionValue(allocate, "allocate(0)");
        EMPTY_BUFFER = allocate;
        EMPTY_BYTE_STRING = new ByteString2(0);
    }
}
