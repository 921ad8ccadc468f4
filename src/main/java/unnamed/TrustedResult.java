package unnamed;

/** Marks the FutureNode futures whose finished state may be read directly (Guava's AbstractFuture.Trusted). */
public interface TrustedResult {
}
