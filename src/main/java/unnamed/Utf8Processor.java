/*
 * Checks a byte range for well-formed UTF-8 by trying to decode it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/** Checks UTF-8 (protobuf-lite's Utf8.Processor). */
public final class Utf8Processor {
    /** Whether bytes[index, limit) is well-formed UTF-8. */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        try {
            // A new decoder reports malformed or unmappable input by throwing rather than
            // replacing it. The wrapped range starts at index and is limit - index bytes long.
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, limit - index));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
