package unnamed;

/**
 * A job state that is not yet complete.
 */
public interface StateHolder {
    boolean isActive();

    StateData getData();
}
