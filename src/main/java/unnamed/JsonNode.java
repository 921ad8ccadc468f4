package unnamed;

/**
 * An element of a JSON tree.
 */
public abstract class JsonNode {
}
