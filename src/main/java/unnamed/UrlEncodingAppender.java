/*
 * One-argument function that appends a single byte to the shared builder in URL-encoded form.
 * Unreserved and safe bytes are appended as they are; a space becomes '+' only when plusForSpace
 * is set; anything else goes through percentEncode. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UrlEncodingAppender extends Lambda implements StartCallback {
    public final StringBuilder builder;
    public final boolean plusForSpace;

    public UrlEncodingAppender(StringBuilder sb, boolean z) {
        super(1);
        this.builder = sb;
        this.plusForSpace = z;
    }

    @Override
    public final Object invoke(Object value) {
        byte byteValue = ((Number) value).byteValue();
        if (UrlCharacters.UNRESERVED.contains(byteValue) || UrlCharacters.SAFE.contains(byteValue)) {
            this.builder.append((char) byteValue);
        } else if (this.plusForSpace && byteValue == 32) {
            this.builder.append('+');
        } else {
            this.builder.append(UrlCharacters.percentEncode(byteValue));
        }

        return Unit.INSTANCE;
    }
}
