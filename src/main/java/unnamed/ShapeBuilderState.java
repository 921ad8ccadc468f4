package unnamed;

/**
 * A shape's appearance: the treatment and size of each corner, and the treatment of each edge.
 * The int argument of the constructor is not used.
 */
public final class ShapeBuilderState {
    public CornerShape topLeftCorner;
    public CornerShape topRightCorner;
    public CornerShape bottomRightCorner;
    public CornerShape bottomLeftCorner;
    public Frame2 topLeftCornerSize;
    public Frame2 topRightCornerSize;
    public Frame2 bottomRightCornerSize;
    public Frame2 bottomLeftCornerSize;
    public EdgeShape topEdge;
    public EdgeShape rightEdge;
    public EdgeShape bottomEdge;
    public EdgeShape leftEdge;

    public ShapeBuilderState(int unused) {
    }
}
