package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Makes the ad request parcel once the request's signals are collected; the parcel carries the
 * request's extras. kind is the stage it was made for.
 */
public final class RequestParcelTask implements Callable {
    public final ShapeBuilder builder;
    public final Result signals;
    public final Bundle extras;
    public final int kind;

    public RequestParcelTask(ShapeBuilder builder, Result signals, Bundle extras, int kind) {
        this.builder = builder;
        this.signals = signals;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        TaskScheduler.getDone(this.signals);
        return new AdRequestParcel(this.extras);
    }
}
