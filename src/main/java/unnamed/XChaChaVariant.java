package unnamed;

/** Tink constant: NONE is the NO_PREFIX variant of XChaCha20-Poly1305 keys (no key id before ciphertexts). */
public final class XChaChaVariant {
    public static final XChaChaVariant NONE = new XChaChaVariant("NO_PREFIX");

    public final String name;

    private XChaChaVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
