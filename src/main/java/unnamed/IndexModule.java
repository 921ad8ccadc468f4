package unnamed;

/** Supplies an ad component with the index of its response. */
public final class IndexModule {
    public final int index;
    public final int kind;

    public IndexModule(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }
}
