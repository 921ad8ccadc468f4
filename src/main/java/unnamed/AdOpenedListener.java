/*
 * Callback with a single method, run when an ad is opened.
 */
package unnamed;

public interface AdOpenedListener {
    void onAdOpened();
}
