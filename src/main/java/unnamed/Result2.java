package unnamed;

/**
 * A successful result carrying a value.
 */
public final class Result2 {
    public final String value;

    public Result2(String value) {
        this.value = value;
    }
}
