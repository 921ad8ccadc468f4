package unnamed;

/**
 * A corner size given relative to the shape's bounds rather than as an absolute size.
 */
public final class FrameMarker implements Frame2 {
}
