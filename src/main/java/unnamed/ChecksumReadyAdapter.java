/*
 * Bridges PackageManager's checksum callback to a FutureWrapper, setting it exactly once on every
 * path through the callback.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

// Delivers the hex-encoded whole-file SHA-256 checksum, or null when none is available.
public final class ChecksumReadyAdapter implements PackageManager.OnChecksumsReadyListener {
    public final FutureWrapper callback;
    
    public ChecksumReadyAdapter(final FutureWrapper callback) {
        this.callback = callback;
    }
    
    public final void onChecksumsReady(final List list) {
        final FutureWrapper callback = this.callback;
        // A null list, no type-8 entry, or any exception while scanning all complete the callback
        // with null. Only the first matching entry is used.
        if (list == null) {
            callback.set(null);
            return;
        }
        try {
            final int size = list.size();
            for (int n = 0; n < size; ++n) {
                final ApkChecksum apkChecksum = (ApkChecksum)list.get(n);
                // type 8 is the whole-file SHA-256 checksum
                if (apkChecksum.getType() == 8) {
                    final byte[] value = apkChecksum.getValue();
                    // Each byte becomes two hex chars. For example, byte value 171 puts
                    // HEX_DIGITS[10] at 2i and HEX_DIGITS[11] at 2i+1, so a 32-byte SHA-256 digest
                    // yields 64 chars.
                    final char[] array = new char[value.length + value.length];
                    for (int i = 0; i < value.length; ++i) {
                        final int n2 = value[i] & 0xFF;
                        final char[] hexDigits = ConversionUtils.HEX_DIGITS;
                        final int n3 = i + i;
                        array[n3] = hexDigits[n2 >>> 4];
                        array[n3 + 1] = hexDigits[n2 & 0xF];
                    }
                    callback.set(new String(array));
                    return;
                }
            }
            callback.set(null);
        }
        catch (final Throwable t) {
            callback.set(null);
        }
    }
}
