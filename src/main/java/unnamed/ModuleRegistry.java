package unnamed;

import java.util.HashSet;

/**
 * The names of the media library modules in use.
 */
public final class ModuleRegistry {
    public static final HashSet<String> registeredModules = new HashSet<>();

    private ModuleRegistry() {
    }

    public static synchronized void registerModule(String name) {
        registeredModules.add(name);
    }
}
