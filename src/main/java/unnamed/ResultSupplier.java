package unnamed;

/**
 * Supplies a future another step waits for.
 */
public interface ResultSupplier {
    Result supply();
}
