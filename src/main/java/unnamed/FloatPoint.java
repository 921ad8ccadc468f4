package unnamed;

/**
 * A point given by its x and y coordinates.
 */
public final class FloatPoint {
    public float x;
    public float y;
}
