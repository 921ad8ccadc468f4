/*
 * Contract for objects that can be started and later stopped.
 */
package unnamed;

public interface Lifecycle {
    public abstract void start();

    public abstract void stop();
}
