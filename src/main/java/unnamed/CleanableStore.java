package unnamed;

/**
 * A store whose old events are cleaned up.
 */
public interface CleanableStore {
}
