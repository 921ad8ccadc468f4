/*
 * Exposes one shared UTF-8 Charset constant; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets of subtitle text.
 */
public final class CharsetConstants {
    public static final Charset textCharset = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
