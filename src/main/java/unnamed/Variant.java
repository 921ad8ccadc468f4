package unnamed;

/** Tink constant: SIGNED is the TINK variant of AES-CTR-HMAC keys (ciphertexts start with the key id). */
public final class Variant {
    public static final Variant SIGNED = new Variant("TINK");

    public final String name;

    private Variant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
