package unnamed;

/**
 * A corner size made from another one adjusted by a fixed amount.
 */
public final class ScaledFrame implements Frame2 {
    public final float adjustment;
    public final Frame2 other;

    public ScaledFrame(float adjustment, Frame2 other) {
        this.adjustment = adjustment;
        this.other = other;
    }
}
