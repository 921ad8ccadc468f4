package unnamed;

/**
 * Takes the result of a finished step.
 */
public interface ResultHandler {
    void handleResult(Object result);
}
