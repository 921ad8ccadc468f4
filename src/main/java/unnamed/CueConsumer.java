package unnamed;

/**
 * Takes the values handed to it one at a time.
 */
public interface CueConsumer {
    void accept(Object value);
}
