package unnamed;

/**
 * Tells whether something holds nothing.
 */
public interface EmptinessCheck {
    boolean isEmpty();
}
