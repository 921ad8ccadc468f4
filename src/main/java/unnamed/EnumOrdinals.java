package unnamed;

/**
 * Turns a criteria type number (counted from 1) into the index of its switch-map slot.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int indexOf(int type) {
        return type - 1;
    }
}
