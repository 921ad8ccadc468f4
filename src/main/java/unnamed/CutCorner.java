package unnamed;

/**
 * A corner drawn as a straight diagonal cut.
 */
public final class CutCorner extends CornerShape {
}
