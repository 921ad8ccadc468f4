package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits text at a separator character (the ads SDK's copy of Guava's Splitter); value is the strategy. */
public final class JsonBuilder {
    public final Object value;

    public JsonBuilder(Object value) {
        this.value = value;
    }

    public static JsonBuilder withSeparator(CharSeparator separator) {
        return new JsonBuilder(new SplitterStrategy(separator));
    }

    public final List split(CharSequence text) {
        StringIterator pieces = ((SplitterStrategy) this.value).iterate(this, text);
        List list = new ArrayList();
        while (pieces.hasNext()) {
            list.add(pieces.next());
        }
        return list;
    }
}
