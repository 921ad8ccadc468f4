package unnamed;

/**
 * Tink constants: KEY is the TINK variant of AES-GCM keys (ciphertexts start with the key id),
 * SIGNED the SHA-256 hash of AES-CTR-HMAC keys.
 */
public final class FormatType {
    public static final FormatType KEY = new FormatType("TINK");
    public static final FormatType SIGNED = new FormatType("SHA256");

    public final String name;

    private FormatType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
