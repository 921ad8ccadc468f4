package unnamed;

/** A FutureNode whose state may be read directly (Guava's AbstractFuture.TrustedFuture). */
public abstract class AbstractResultFuture extends FutureNode implements TrustedResult {
}
