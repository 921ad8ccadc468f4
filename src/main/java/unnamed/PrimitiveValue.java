package unnamed;

/**
 * A JSON element with a single value kept as its text.
 */
public abstract class PrimitiveValue extends JsonNode {
    public abstract String getContent();
}
