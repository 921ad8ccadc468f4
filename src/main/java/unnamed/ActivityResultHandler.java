package unnamed;

/**
 * Takes the result of an activity-result request.
 */
public interface ActivityResultHandler {
    void onActivityResult(Object result);
}
