package unnamed;

/** One of the ads SDK's shared components (ComponentRegistry.matrixHelper); kind picks its role. */
public final class MatrixHelper {
    public final int kind;

    public MatrixHelper(int kind) {
        this.kind = kind;
    }
}
