/*
 * Declares a sample source with readiness, error reporting, reading and skipping.
 */
package unnamed;

public interface SampleStream {

    boolean isReady();

    void maybeThrowError();

    int readData(JobDispatcher formatHolder, InputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
