/*
 * Reads the value under lock, substituting 1.0 for negatives.
 */
package unnamed;

public final class ScaleValue {
    public float value;
    public boolean enabled;


    public final float getValue() {
        synchronized (this) {
            return this.value >= 0.0f ? this.value : 1.0f;
        }
    }
}
