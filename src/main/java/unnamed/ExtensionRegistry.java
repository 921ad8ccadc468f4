package unnamed;

/** Where extensions would be looked up while parsing; the messages here declare none. */
public class ExtensionRegistry {
}
