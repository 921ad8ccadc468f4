/*
 * JSON helpers: a shared inline descriptor for unquoted string literals built on the string
 * serializer, an error helper and a boolean conversion.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public abstract class JsonUtils {
    public static final InlineClassDescriptor UNQUOTED_LITERAL_DESCRIPTOR =
            RuntimeHelpers.inlineDescriptor(StringSerializer.INSTANCE, "kotlinx.serialization.json.JsonUnquotedLiteral");

    public static final void throwNotElement(JsonNode element, String target) {
        // Always throws. The message names the element's class as resolved by KotlinClassLookup
        // and the expected kind passed in as target.
        throw new IllegalArgumentException("Element " + KotlinClassLookup.forClass(element.getClass()) + " is not a " + target);
    }

    // Only the literals "true" and "false" map to a Boolean; anything else yields null
    public static final Boolean toBooleanOrNull(PrimitiveValue primitive) {
        RuntimeHelpers.checkNotNullParameter(primitive, "<this>");
        String content = primitive.getContent();
        return StringChecks.matches(content, "true") ? Boolean.TRUE
                : StringChecks.matches(content, "false") ? Boolean.FALSE : null;
    }
}
