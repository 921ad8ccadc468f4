/*
 * String-valued primitive that stores body.toString() along with a prettyPrint flag. Equality and
 * hashing use both values. toString returns the text quoted by Quoting.appendQuoted when the flag
 * is set, and the raw text otherwise.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TextBlock extends PrimitiveValue {
    public final boolean prettyPrint;
    public final SerialDescriptor extra;
    public final String body;
    public TextBlock(Object body, boolean prettyPrint) {
        super();
        Strings.checkParameter(body, "body");
        this.prettyPrint = prettyPrint;
        this.extra = null;
        this.body = body.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so only another TextBlock with the same flag and text
        // compares equal.
        if (TextBlock.class == obj.getClass()) {
            TextBlock other = (TextBlock) obj;
            if (this.prettyPrint != other.prettyPrint || !Strings.areEqual(this.body, other.body)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getContent() {
        return this.body;
    }

    @Override
    public final int hashCode() {
        // For body "a" (hash 97) with prettyPrint true, Boolean.hashCode gives 1231, so the result
        // is 97 + 1231*31 = 38258.
        return this.body.hashCode() + (Boolean.hashCode(this.prettyPrint) * 31);
    }

    @Override
    public final String toString() {
        // getContent always returns the raw text; only toString adds quotes.
        String str = this.body;
        if (this.prettyPrint) {
            StringBuilder sb = new StringBuilder();
            Quoting.appendQuoted(sb, str);
            String quoted = sb.toString();
            Strings.checkExpression(quoted, "StringBuilder().apply(builderAction).toString()");
            return quoted;
        }
        return str;
    }
}
