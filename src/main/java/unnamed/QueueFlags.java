package unnamed;

/** Settings of the ads SDK's request queue. */
public final class QueueFlags {
    public static final ConfigKey maxQueueSize = ConfigKey.ofLong("gads:request_queue:max_size", 10L);

    private QueueFlags() {
    }
}
