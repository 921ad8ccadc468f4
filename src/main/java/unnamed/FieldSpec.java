package unnamed;

/** An entry that ConfigMessage3 names in its field table; nothing reads it here. */
public final class FieldSpec {
    public static final FieldSpec DEFAULT_FIELD = new FieldSpec();

    private FieldSpec() {
    }
}
