package unnamed;

/**
 * An audience filter as read from the measurement config.
 */
public interface FilterMessage {
    int getCount();
}
