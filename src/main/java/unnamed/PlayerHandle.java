package unnamed;

/**
 * When a player event happened: the wall-clock time and the playback position then.
 */
public final class PlayerHandle {
    public final long realtimeMs;
    public final long positionMs;

    public PlayerHandle(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
