package unnamed;

/**
 * Turns one corner size into another.
 */
public interface FrameDecorator {
    Frame2 decorate(Frame2 frame);
}
