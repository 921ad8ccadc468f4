package unnamed;

/** The same switch table as MessageMethodMap.KINDS, kept by another copy of the generated code. */
public final class MessageInfoTable {
    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    private MessageInfoTable() {
    }
}
