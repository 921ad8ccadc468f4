package unnamed;

/**
 * A corner drawn as a quarter circle.
 */
public final class RoundedCorner extends CornerShape {
}
