package unnamed;

/**
 * Makes request signatures.
 */
public interface SignatureGenerator {
}
