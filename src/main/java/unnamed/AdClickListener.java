/*
 * Implemented by code that reacts to a click on an ad.
 */
package unnamed;

public interface AdClickListener {
    void onAdClicked();
}
