/*
 * Base capability checks that report not ready and no supported formats unless a subclass
 * overrides them.
 */
package unnamed;

public abstract class Capabilities {
    public boolean isReady() {
        return false;
    }

    public boolean supportsFormats(int[] formats) {
        return false;
    }
}
