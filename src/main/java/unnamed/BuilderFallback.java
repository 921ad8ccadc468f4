package unnamed;

import android.net.Uri;

/** When the measurement status can't be had, answers with the URL built so far. */
public final class BuilderFallback implements ValueSupplier2 {
    public final MeasurementUrlDecorator owner;
    public final int kind;
    public final Uri.Builder builder;

    public BuilderFallback(MeasurementUrlDecorator owner, int kind, Uri.Builder builder) {
        this.owner = owner;
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object failure) {
        return this.builder.toString();
    }
}
