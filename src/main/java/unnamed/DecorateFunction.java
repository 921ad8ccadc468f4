/*
 * Appends a status value to a click URL's query string and returns the finished URL; the query key
 * comes from the shared config flags.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

/** Adds the measurement API status to a click URL and answers with the finished URL. */
public final class DecorateFunction implements ValueSupplier2 {
    public final MeasurementUrlDecorator owner;
    public final Uri.Builder builder;
    public final String originalUrl;
    public final InputEvent event;

    public DecorateFunction(MeasurementUrlDecorator owner, Uri.Builder builder, String originalUrl, InputEvent event) {
        this.owner = owner;
        this.builder = builder;
        this.originalUrl = originalUrl;
        this.event = event;
    }

    @Override
    public final Object apply(Object status) {
        String key = (String) ConfigHolder3.instance.flags.get(ConfigKeys.defaultParamKey);
        // String.valueOf turns any status into text, so a null status is appended as the word
        // "null".
        this.builder.appendQueryParameter(key, String.valueOf(status));
        return this.builder.toString();
    }
}
