package unnamed;

/**
 * The service connection an install request runs through.
 */
public final class TaskManager {
}
