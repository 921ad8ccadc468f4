package unnamed;

import java.io.IOException;

/**
 * protobuf-lite's InvalidProtocolBufferException, under the name the measurement copy of the
 * runtime gives it (that class of the served measurement library is another class).
 */
public class zzjs extends IOException {
    public zzjs(String message) {
        super(message);
    }

    /** The input ended inside a field. */
    public static zzjs e() {
        return new zzjs("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
