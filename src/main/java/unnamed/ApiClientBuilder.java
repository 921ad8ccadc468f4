package unnamed;

/**
 * Builder of an API's client; kind tells which API (2 is client telemetry).
 */
public final class ApiClientBuilder {
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}
