package unnamed;

/**
 * How requests are given an auth token.
 */
public interface AuthTokenStrategy {
}
