/*
 * Receives an ad failure as an AdErrorParcel with code, message and cause.
 */
package unnamed;

public interface AdFailureListener {
    void onAdFailed(AdErrorParcel error);
}
