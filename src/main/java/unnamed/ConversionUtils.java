/*
 * Static helpers for turning pixels into rounded dp, checking whether a string is null or empty,
 * and decoding a hex string into bytes.
 */
package unnamed;

import android.util.DisplayMetrics;

public abstract class ConversionUtils {

    public static long pxToDp(double px, DisplayMetrics displayMetrics) {
        // Divides by the screen density and rounds to the nearest whole dp; 300 px at density 2.0
        // gives 150.
        return (long)Math.round(px / displayMetrics.density);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static byte[] hexToBytes(String hexString) {
        int length = hexString.length();
        // Two hex characters make one byte, so an odd length is rejected before any allocation.
        if (length % 2 != 0)
            throw new IllegalArgumentException("String must be of even-length");

        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // The first character gives the high nibble and the second the low one; "1f" gives (1
            // << 4) + 15 = 31.
            result[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return result;
    }
}
