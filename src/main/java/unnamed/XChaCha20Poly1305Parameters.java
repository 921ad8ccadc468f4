/*
 * Value object for XChaCha20Poly1305 parameters, identified only by its variant. Equality compares
 * variants by reference, and hashCode combines the class with the variant, so equal objects hash
 * alike.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends KeyParameters {

    public final XChaChaVariant variant;

    public XChaCha20Poly1305Parameters(XChaChaVariant xChaChaVariant) {
        this.variant = xChaChaVariant;
    }

    @Override
    public final boolean hasVariant() {
        // Only the NONE variant counts as having no variant.
        return variant != XChaChaVariant.NONE;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof XChaCha20Poly1305Parameters)) {
            return false;
        }
        return ((XChaCha20Poly1305Parameters) o).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(XChaCha20Poly1305Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        return Utils.concat("XChaCha20Poly1305 Parameters (variant: ", variant.name, ")");
    }
}
