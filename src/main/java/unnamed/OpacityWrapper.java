/*
 * Wraps each frame that is not a FrameMarker in a new ScaledFrame carrying the stored opacity;
 * markers pass through unchanged.
 */
package unnamed;

public final class OpacityWrapper implements FrameDecorator {
    public final float opacity;
    public OpacityWrapper(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public final Frame2 decorate(Frame2 frame) {
        return !(frame instanceof FrameMarker) ? new ScaledFrame(opacity, frame) : frame;
    }
}
