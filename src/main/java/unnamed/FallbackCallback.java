package unnamed;

/** When decorating a URL fails, answers with the URL as it was. */
public final class FallbackCallback implements ValueSupplier2 {
    public final MeasurementUrlDecorator owner;
    public final String url;
    public final int kind;

    public FallbackCallback(MeasurementUrlDecorator owner, String url, int kind) {
        this.owner = owner;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object failure) {
        return this.url;
    }
}
