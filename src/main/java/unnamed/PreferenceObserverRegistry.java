package unnamed;

import java.util.ArrayList;

/** The preference observers whose changes mark the ads SDK's cached state out of date. */
public final class PreferenceObserverRegistry {
    public final ArrayList observers = new ArrayList();
}
