/*
 * Static one-line pass-throughs to Android package signing calls, each returning the platform's
 * result unchanged.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public abstract class PackageSignatures
{
    public static Signature[] getApkContentsSigners(final SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }
    
    /**
     * Returns the 64-bit version code from the PackageInfo.
     */
    public static long getLongVersionCode(final PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }
    
    /**
     * Gives the full signing certificate history, while getApkContentsSigners gives only the
     * current signers.
     */
    public static Signature[] getSigningCertificateHistory(final SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }
    
    public static boolean hasMultipleSigners(final SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }
    
    /**
     * Forwards the package name, certificate bytes and certificate type exactly as given.
     */
    public static boolean hasSigningCertificate(final PackageManager packageManager, final String s, final byte[] array, final int n) {
        return packageManager.hasSigningCertificate(s, array, n);
    }
}
