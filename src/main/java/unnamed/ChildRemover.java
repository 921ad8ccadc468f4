package unnamed;

/**
 * Removes a list's children.
 */
public interface ChildRemover {
    void removeChildAt(int index);
}
