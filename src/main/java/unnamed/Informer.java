package unnamed;

/**
 * Logger of the install-service calls.
 */
public final class Informer {
}
