package unnamed;

/**
 * Back-navigation state; active is the callback handling the gesture in progress, or null.
 */
public final class BackState {
    public Object active;
}
