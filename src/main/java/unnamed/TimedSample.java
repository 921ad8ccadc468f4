package unnamed;

/**
 * A sample a TimedSource gives for a time.
 */
public abstract class TimedSample {
}
