package unnamed;

/** Performs network requests (the ads SDK's copy of Volley's Network). */
public interface RequestNetwork {
    NetworkResult performRequest(NetworkRequest request);
}
