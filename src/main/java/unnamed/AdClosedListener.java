/*
 * Implemented by code that reacts when an ad is closed.
 */
package unnamed;

public interface AdClosedListener {
    void onAdClosed();
}
