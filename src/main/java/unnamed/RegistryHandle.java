package unnamed;

/**
 * A three-argument function kept by CryptoRegistry.
 */
public interface RegistryHandle {
}
