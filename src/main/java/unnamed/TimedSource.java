/*
 * Source that returns a sample for a given time, reports its current timestamp and says whether it
 * is ready.
 */
package unnamed;

public interface TimedSource {
    TimedSample getSample(long time);

    long getTimestamp();

    boolean isReady();
}
