package unnamed;

/**
 * The element that intercepts continuations, kept under KeyCallback.KEY.
 */
public interface ContinuationElement extends ServiceBase {
}
