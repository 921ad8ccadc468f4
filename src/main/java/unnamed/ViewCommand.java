package unnamed;

/**
 * A command run on a view when an accessibility action is performed on it.
 */
public interface ViewCommand {
}
