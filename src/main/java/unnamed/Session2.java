package unnamed;

/**
 * Told when a track selector's earlier selections are no longer valid.
 */
public interface Session2 {
}
