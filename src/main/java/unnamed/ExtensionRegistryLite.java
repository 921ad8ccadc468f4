package unnamed;

/** ExtensionRegistry under the name some copies of the runtime use. */
public class ExtensionRegistryLite extends ExtensionRegistry {
}
