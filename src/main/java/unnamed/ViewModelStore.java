package unnamed;

import java.util.HashMap;

/**
 * Holds view models by key.
 */
public final class ViewModelStore {
    public final HashMap<String, Object> models = new HashMap<>();
}
