package unnamed;

/** Version of the remote clearcut logger interface. */
public final class ClearcutStub {
    public static final int VERSION = 1;

    private ClearcutStub() {
    }
}
