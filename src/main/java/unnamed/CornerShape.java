package unnamed;

/**
 * How a shape's corner is drawn. This base is the plain (rounded) treatment.
 */
public class CornerShape {
    /** The treatment of a corner family: 1 is cut, anything else rounded. */
    public static CornerShape create(int cornerFamily) {
        return cornerFamily == 1 ? new CutCorner() : new RoundedCorner();
    }
}
