package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of protobuf strings (protobuf-lite's Internal.UTF_8). */
public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

}
