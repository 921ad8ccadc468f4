/*
 * Callback contract for start, stop and destroy notifications.
 */
package unnamed;

public interface Lifecycle2 {

    void onStart();
    void onStop();
    void onDestroy();
}
