package unnamed;

/**
 * A corner size given in pixels.
 */
public final class FixedCornerSize implements Frame2 {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
