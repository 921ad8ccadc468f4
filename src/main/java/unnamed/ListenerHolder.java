package unnamed;

/**
 * A listener registered, with its executor, on a load in progress.
 */
public interface ListenerHolder {
}
