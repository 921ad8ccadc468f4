/*
 * Contract for objects with a single no-argument setup step.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
