package unnamed;

/**
 * How a shape's edge is drawn; kind 0 is a plain straight edge.
 */
public class EdgeShape {
    public final int kind;

    public EdgeShape(int kind) {
        this.kind = kind;
    }
}
