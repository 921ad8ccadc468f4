package unnamed;

/** Version of the remote measurement manager interface. */
public final class MeasurementStub {
    public static final int VERSION = 1;

    private MeasurementStub() {
    }
}
