package unnamed;

/**
 * Delivers a renderer's events to the player's listener.
 */
public final class RendererEventDispatcher {
    public final Object player;

    public RendererEventDispatcher(Object player) {
        this.player = player;
    }
}
