package unnamed;

/**
 * The player's listener for its renderers' events, which knows its player.
 */
public final class PlayerRef {
    public final PlayerCore core;

    public PlayerRef(PlayerCore core) {
        this.core = core;
    }
}
