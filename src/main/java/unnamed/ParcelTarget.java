package unnamed;

/**
 * The connected API client a remote call is made on.
 */
public interface ParcelTarget {
}
