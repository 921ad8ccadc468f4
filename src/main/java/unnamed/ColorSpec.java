package unnamed;

/**
 * The colour space, range and transfer function of video; -1 is unset. DEFAULT is SDR BT.709 in
 * limited range.
 */
public final class ColorSpec {
    public static final ColorSpec DEFAULT = new ColorSpec(1, 2, 3);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public ColorSpec(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }

    /** All three values are set. */
    public final boolean isValid() {
        return this.colorSpace != -1 && this.colorRange != -1 && this.colorTransfer != -1;
    }
}
