package unnamed;

import java.util.Set;

/**
 * Upload back-off settings for one priority: the base delay, the largest delay allowed, and the
 * flags that go with it.
 */
public final class ConfigValue {
    public final long baseDelay;
    public final long maxDelay;
    public final Set flags;

    public ConfigValue(long baseDelay, long maxDelay, Set flags) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
