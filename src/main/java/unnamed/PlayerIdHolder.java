/*
 * Holds a player id with an optional LogSessionWrapper and a fresh lock object per instance. The
 * id-only constructor is allowed only below API 31. Because equals and hashCode include the
 * plain-Object lock, two distinct instances are never equal, so equality reduces to identity.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class PlayerIdHolder {

    public final String playerId;
    public final LogSessionWrapper sessionHolder;
    public final Object lock;

    static {
        // Below API 31 an instance with an empty id is built and discarded; otherwise the
        // wrapper's static marker is read.
        if (AudioConstants.sdkInt < 31) {
            new PlayerIdHolder("");
        } else {
            int marker = LogSessionWrapper.marker;
        }
    }

    public PlayerIdHolder(LogSessionId logSessionId, String playerId) {
        this.sessionHolder = new LogSessionWrapper(logSessionId);
        this.playerId = playerId;
        this.lock = new Object();
    }

    public PlayerIdHolder(String playerId) {
        // checkState rejects this constructor on API 31 and above.
        Assertions3.checkState(AudioConstants.sdkInt < 31);
        this.playerId = playerId;
        this.sessionHolder = null;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerIdHolder)) {
            return false;
        }
        PlayerIdHolder playerIdHolder = (PlayerIdHolder) o;
        String otherId = playerIdHolder.playerId;
        return Objects.equals(playerId, otherId) && Objects.equals(sessionHolder, playerIdHolder.sessionHolder) && Objects.equals(lock, playerIdHolder.lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(playerId, sessionHolder, lock);
    }
}
