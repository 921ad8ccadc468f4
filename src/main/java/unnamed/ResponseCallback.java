package unnamed;

/**
 * Receives a response, either as an object or as a stream.
 */
public abstract class ResponseCallback {
    public abstract void onObjectResponse(Object obj);

    public abstract void onStreamResponse(ResponseStream stream);
}
