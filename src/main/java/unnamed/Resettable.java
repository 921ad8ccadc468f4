package unnamed;

/**
 * Told when what it holds is reset.
 */
public interface Resettable {
    void onReset();
}
