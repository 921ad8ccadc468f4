/*
 * Holds one of two unrelated records, chosen by kind. With kind 1 it is an event copy that
 * fromEvent and toEvent convert to and from bf0, carrying name, origin, a Bundle of params and a
 * timestamp. With kind 0 the same fields hold a serial descriptor, a builder function and a
 * bitmask of which descriptor elements have been seen.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class AppEvent {

    public AppEvent() {
        this.kind = 1;
    }

    public static AppEvent fromEvent(bf0 conditionalUserProperty) {
        String str = conditionalUserProperty.name;
        Bundle bundle = conditionalUserProperty.params.toBundle();
        AppEvent appEvent = new AppEvent();
        appEvent.name = str;
        appEvent.origin = conditionalUserProperty.origin;
        appEvent.params = bundle;
        appEvent.timestamp = conditionalUserProperty.timestamp;
        return appEvent;
    }

    public bf0 toEvent() {
        // Copies the bundle so the returned event does not share this object's Bundle; only kind 1
        // instances hold a Bundle in params.
        Bundle bundle = new Bundle((Bundle) this.params);
        ParamsBundle eventParams = new ParamsBundle(bundle);
        return new bf0((String) this.name, eventParams, (String) this.origin, this.timestamp);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                String bundle = String.valueOf((Bundle) this.params);
                return "origin=" + (String) this.origin + ",name=" + (String) this.name + ",params=" + bundle;
            }
            default: {
                return super.toString();
            }
        }
    }

    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    public final int kind;
    public Object name;
    public Object origin;
    public Cloneable params;
    public long timestamp;

    public AppEvent(SerialDescriptor descriptor, Function2 builder) {
        this.kind = 0;
        Strings.checkNotNull(descriptor, "descriptor");
        this.name = descriptor;
        this.origin = builder;
        int size = descriptor.getElementsCount();

        // One bit per element; bits beyond the element count are preset so they count as seen
        long[] bits;
        if (size <= 64) {
            long presenceBits = 0;
            // Java masks long shift counts to six bits, so shifting by 64 would leave every bit
            // set; exactly 64 elements therefore start from an empty mask.
            if (size != 64) {
                presenceBits = ((long) -1) << size;
            }
            this.timestamp = presenceBits;
            bits = EMPTY_LONG_ARRAY;
        } else {
            this.timestamp = 0;
            // The first 64 elements live in timestamp and the array covers the rest. For size 100,
            // 99 >>> 6 gives one word, 100 & 63 is 36, and -1L << 100 shifts by 36, marking bits
            // 36 to 63, which are elements 100 onward.
            int arraySize = ((size - 1) >>> 6);
            bits = new long[arraySize];
            if ((size & 63) != 0) {
                arraySize--;
                bits[arraySize] = ((long) -1) << size;
            }
        }

        this.params = bits;
    }
}
