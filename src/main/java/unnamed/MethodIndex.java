package unnamed;

/** The same switch table as MessageMethodMap.KINDS, kept by another copy of the generated code. */
public final class MethodIndex {
    public static final int[] a = {6, 7, 3, 1, 2, 4, 5};

    private MethodIndex() {
    }
}
