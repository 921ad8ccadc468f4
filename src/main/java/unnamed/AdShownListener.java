/*
 * Callback with a single method, run when an ad is shown.
 */
package unnamed;

public interface AdShownListener {
    void onAdShown();
}
