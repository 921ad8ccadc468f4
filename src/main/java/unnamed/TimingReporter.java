package unnamed;

/** Told how long a request took, from its start in wall-clock milliseconds. */
public interface TimingReporter {
    void reportSuccess(int requestType, long startMillis);

    void reportFailure(int requestType, String error, long startMillis);
}
