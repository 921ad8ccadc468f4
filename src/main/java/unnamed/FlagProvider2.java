package unnamed;

/**
 * The measurement flags read from the phenotype service.
 */
public interface FlagProvider2 extends RemoteValue {
}
