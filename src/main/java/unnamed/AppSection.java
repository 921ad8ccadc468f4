package unnamed;

import java.util.ArrayList;

/**
 * One drawer section: a header (a letter or a date range) and the apps under it.
 */
public class AppSection {
    public final String name;
    public final ArrayList apps;

    public AppSection(String name, ArrayList apps) {
        this.name = name;
        this.apps = apps;
    }
}
