package unnamed;

/**
 * Ramp of an auto-scroll: how far through ramping up (from startTime) or down (from stopTime,
 * -1 while not stopping) it is, as a value from 0 to 1, and the velocity it scrolls at.
 */
public final class ScrollRamp {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long lastDeltaTime;
    public float stopValue;
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocity;

    public float valueAt(long currentTime) {
        if (currentTime < this.startTime) {
            return 0.0F;
        }
        if (this.stopTime < 0L || currentTime < this.stopTime) {
            return 0.5F * clamp((currentTime - this.startTime) / (float) this.rampUpDuration);
        }
        return (1.0F - this.stopValue) + this.stopValue * clamp((currentTime - this.stopTime) / (float) this.rampDownDuration);
    }

    private static float clamp(float value) {
        return value > 1.0F ? 1.0F : (value < 0.0F ? 0.0F : value);
    }
}
