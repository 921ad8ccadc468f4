package unnamed;

/**
 * A remote service interface whose proxy sends parcels to the service's binder.
 */
public interface OC0 {
}
