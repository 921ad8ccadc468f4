/*
 * Single-method callback for asking an object to refresh itself.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
