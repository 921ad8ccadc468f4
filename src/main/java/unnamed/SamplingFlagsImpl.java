/*
 * Declares the sampling config keys with their defaults: sampling off, a rate of 0.0, at most 10
 * samples, a 60000 ms (one minute) interval and an 86400000 ms (24 hour) window.
 */
package unnamed;

public final class SamplingFlagsImpl implements SamplingFlags {
    public static final ConfigKey featureEnabled = ConfigKey.ofBoolean("gads:sampling:enabled", false);
    public static final ConfigKey sampleWindowMs = ConfigKey.ofLong("gads:sampling:window_ms", 86400000L);
    public static final ConfigKey configName = ConfigKey.ofString("gads:sampling:config_name", "");
    public static final ConfigKey maxSamples = ConfigKey.ofLong("gads:sampling:max_samples", 10L);
    public static final ConfigKey sampleIntervalMs = ConfigKey.ofLong("gads:sampling:interval_ms", 60000L);
    public static final ConfigKey sampleRate = ConfigKey.ofDouble("gads:sampling:rate", 0.0d);
}
