/*
 * Implemented by code told that an ad left the application.
 */
package unnamed;

public interface AdLeftAppListener {
    void onAdLeftApplication();
}
