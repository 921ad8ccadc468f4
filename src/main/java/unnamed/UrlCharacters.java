package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Characters that URL encoding leaves as they are, and the percent form of all others.
 */
public final class UrlCharacters {
    /** Letters and digits, as bytes. */
    public static final Set UNRESERVED = new HashSet();
    /** The unreserved symbols "-._~", as bytes. */
    public static final Set SAFE = new HashSet();

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            UNRESERVED.add((byte) c);
        }
        for (char c = 'A'; c <= 'Z'; c++) {
            UNRESERVED.add((byte) c);
        }
        for (char c = '0'; c <= '9'; c++) {
            UNRESERVED.add((byte) c);
        }
        for (char c : "-._~".toCharArray()) {
            SAFE.add((byte) c);
        }
    }

    private UrlCharacters() {
    }

    /** "%" and the byte as two upper-case hex digits, for example "%2F". */
    public static String percentEncode(byte value) {
        String hex = "0123456789ABCDEF";
        return "%" + hex.charAt((value >> 4) & 15) + hex.charAt(value & 15);
    }
}
