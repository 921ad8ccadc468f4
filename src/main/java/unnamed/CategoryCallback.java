package unnamed;

/**
 * The category page's handle, given to its card adapter (dragHelper, swipeHelper,
 * taskDispatcher): the cards reach the CategoryFragment through target to remove a category or
 * start dragging a card.
 */
public final class CategoryCallback {
    public final int kind;
    public final Object target;

    public CategoryCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
