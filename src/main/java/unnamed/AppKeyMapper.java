package unnamed;

import java.util.function.Function;

/** Sort key of a drawer entry: its label. */
public final class AppKeyMapper implements Function<AppEntry2, String> {

    @Override
    public String apply(AppEntry2 entry) {
        return entry.label;
    }
}
