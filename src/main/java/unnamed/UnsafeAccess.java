/*
 * Gives raw memory and field access through a sun.misc.Unsafe instance that is looked up once in
 * the static initializer. The initializer also records the field offset of java.nio.Buffer's
 * "address" field, which addressOf later uses to read where a direct buffer's memory lives. The
 * static helpers and the nested Accessor all go through the same Unsafe, and accessor and MEMORY
 * name one shared object.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AccessController;

import sun.misc.Unsafe;

/** Raw memory and field access through sun.misc.Unsafe (protobuf-lite's UnsafeUtil). */
public final class UnsafeAccess {
    public static final Accessor accessor;
    public static final Accessor MEMORY;
    private static final long BUFFER_ADDRESS_OFFSET;

    static {
        Unsafe unsafe;
        long addressOffset;
        try {
            // Any failure here, whether getting Unsafe or finding the field, becomes an
            // ExceptionInInitializerError, so the class cannot load without both.
            unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeFinder());
            Field address = Buffer.class.getDeclaredField("address");
            addressOffset = unsafe.objectFieldOffset(address);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        accessor = new Accessor(unsafe);
        MEMORY = accessor;
        BUFFER_ADDRESS_OFFSET = addressOffset;
    }

    private UnsafeAccess() {
    }

    public static void putObject(long offset, Object target, Object value) {
        // The parameters come in as (offset, target, value), while Unsafe takes (target, offset,
        // value), so they are reordered here.
        accessor.unsafe.putObject(target, offset, value);
    }

    /** The native address of a direct buffer's memory. */
    public static long addressOf(ByteBuffer buffer) {
        // Reads the long stored at the recorded offset inside the buffer object, which is its
        // "address" field.
        return accessor.unsafe.getLong(buffer, BUFFER_ADDRESS_OFFSET);
    }

    public static final class Accessor {
        final Unsafe unsafe;

        Accessor(Unsafe unsafe) {
            this.unsafe = unsafe;
        }

        /**
         * An absolute native address, not an offset into an object.
         */
        public byte getByte(long address) {
            return this.unsafe.getByte(address);
        }

        public Object getObject(long offset, Object target) {
            return this.unsafe.getObject(target, offset);
        }
    }
}
