package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * URL encoding of parameter names and values.
 */
public final class HeaderCodec {
    private HeaderCodec() {
    }

    /**
     * Percent-encodes the UTF-8 bytes of text, leaving letters, digits and "-._~" as they are; a
     * space becomes "+" when spaceToPlus is set.
     */
    public static String encode(String text, boolean spaceToPlus) {
        StringBuilder sb = new StringBuilder();
        UrlEncodingAppender appender = new UrlEncodingAppender(sb, spaceToPlus);
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            appender.invoke(b);
        }
        return sb.toString();
    }

    /**
     * Decodes the percent escapes of text from start to end as UTF-8; "+" becomes a space when
     * plusIsSpace is set. Each set bit of defaults takes the default of one argument instead of
     * the one given: 1 start (0), 2 end (the length), 4 plusIsSpace (false).
     */
    public static String decode(String text, int start, int end, boolean plusIsSpace, int defaults) {
        if ((defaults & 1) != 0) {
            start = 0;
        }
        if ((defaults & 2) != 0) {
            end = text.length();
        }
        if ((defaults & 4) != 0) {
            plusIsSpace = false;
        }
        StringBuilder sb = new StringBuilder(end - start);
        int i = start;
        while (i < end) {
            char c = text.charAt(i);
            if (c == '%') {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                while (i < end && text.charAt(i) == '%') {
                    if (i + 2 >= end) {
                        throw new IllegalArgumentException("Incomplete trailing HEX escape: " + text.substring(i) + ", in " + text + " at " + i);
                    }
                    int high = Character.digit(text.charAt(i + 1), 16);
                    int low = Character.digit(text.charAt(i + 2), 16);
                    if (high < 0 || low < 0) {
                        throw new IllegalArgumentException("Wrong HEX escape: %" + text.charAt(i + 1) + text.charAt(i + 2) + ", in " + text + ", at " + i);
                    }
                    bytes.write(high * 16 + low);
                    i += 3;
                }
                sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            } else {
                sb.append(plusIsSpace && c == '+' ? ' ' : c);
                i++;
            }
        }
        return sb.toString();
    }
}
