/*
 * Declares the ads SDK's core queue and timing flags as long-valued config keys, each pairing a
 * "gads:core:" name with the value given as its second argument. The keys are static, so they
 * exist once whatever the number of CoreFlagsImpl instances. The "Ms" keys are in milliseconds:
 * for example, 60000 for flushIntervalMs is one minute and 3600000 for cacheExpiryMs is one hour.
 */
package unnamed;

public final class CoreFlagsImpl implements CoreFlags {
    public static final ConfigKey batchSize = ConfigKey.ofLong("gads:core:batch_size", 20L);
    public static final ConfigKey maxQueueSize = ConfigKey.ofLong("gads:core:max_queue_size", 100L);
    public static final ConfigKey flushIntervalMs = ConfigKey.ofLong("gads:core:flush_interval_ms", 60000L);
    public static final ConfigKey retryDelayMs = ConfigKey.ofLong("gads:core:retry_delay_ms", 30000L);
    public static final ConfigKey timeoutMs = ConfigKey.ofLong("gads:core:timeout_ms", 10000L);
    public static final ConfigKey maxRetries = ConfigKey.ofLong("gads:core:max_retries", 3L);
    public static final ConfigKey maxEntries = ConfigKey.ofLong("gads:core:max_entries", 100L);
    public static final ConfigKey cacheExpiryMs = ConfigKey.ofLong("gads:core:cache_expiry_ms", 3600000L);
    public static final ConfigKey maxPending = ConfigKey.ofLong("gads:core:max_pending", 10L);
    public static final ConfigKey minIntervalMs = ConfigKey.ofLong("gads:core:min_interval_ms", 1000L);
    /**
     * A value of 0 here means no wait before the first run.
     */
    public static final ConfigKey initialDelayMs = ConfigKey.ofLong("gads:core:initial_delay_ms", 0L);
    public static final ConfigKey maxBatchCount = ConfigKey.ofLong("gads:core:max_batch_count", 5L);
}
