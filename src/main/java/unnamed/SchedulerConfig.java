/*
 * Holds a clock and a per-priority map of delay settings, and derives retry backoff from them.
 * Equality, hashing and the string form use both fields.
 */
package unnamed;

import java.util.Map;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    /**
     * Each null argument is rejected with a NullPointerException that names the field.
     */
    public SchedulerConfig(Clock clock, Map values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    /**
     * The priority must have an entry in values; the base delay grows by powers of three per
     * attempt and is capped at maxDelay.
     */
    public final long computeBackoffDelay(Priority priority, long timeSinceLastUpload, int attemptNumber) {
        long elapsedTimeSinceLastUpload = timeSinceLastUpload - this.clock.getTime();
        ConfigValue config = (ConfigValue) this.values.get(priority);
        long baseDelay = config.baseDelay;
        long attemptBaseForLimit = baseDelay > 1 ? baseDelay : 2L;
        // On attempt 1 the log argument is 0, so the ratio is -0.0 and the factor becomes 1.0.
        // Example: with baseDelay 1000 on attempt 2, the factor is log 10000 / log 2000, about
        // 1.21, giving roughly 3635.
        double aggressivenessFactor = Math.max(1.0, Math.log(10000.0) / Math.log(attemptBaseForLimit * (attemptNumber - 1)));
        long computedBackoff = (long) (Math.pow(3.0, attemptNumber - 1) * baseDelay * aggressivenessFactor);
        // The result is the larger of the computed backoff and the given time minus the clock's
        // current time, and is never above maxDelay.
        long backoff = Math.max(computedBackoff, elapsedTimeSinceLastUpload);
        return Math.min(backoff, config.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        if (!this.clock.equals(schedulerConfig.clock) || !this.values.equals(schedulerConfig.values)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
