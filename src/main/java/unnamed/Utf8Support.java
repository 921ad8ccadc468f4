package unnamed;

/** Holds the runtime's UTF-8 processor (protobuf-lite's Utf8). */
public final class Utf8Support {
    public static final Utf8Processor PROCESSOR = new Utf8Processor();

    private Utf8Support() {
    }
}
