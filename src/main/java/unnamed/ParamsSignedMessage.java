/*
 * Holds the sizes of the AES key, the HMAC key, the tag and the IV, together with the hash type
 * and the output variant.
 */
package unnamed;

/** Parameters of an AES-CTR-HMAC key (Tink's AesCtrHmacAeadParameters); sizes in bytes. */
public final class ParamsSignedMessage extends KeyParameters {
    public final int keySize;
    public final int macKeySize;
    public final int tagSize;
    public final int ivSize;
    public final FormatType hashType;
    public final Variant variant;

    public ParamsSignedMessage(int keySize, int macKeySize, int tagSize, int ivSize, FormatType hashType, Variant variant) {
        this.keySize = keySize;
        this.macKeySize = macKeySize;
        this.tagSize = tagSize;
        this.ivSize = ivSize;
        this.hashType = hashType;
        this.variant = variant;
    }

    /**
     * Only Variant.SIGNED reports a variant; any other value or null gives false, and hashType
     * takes no part in the check.
     */
    @Override
    public boolean hasVariant() {
        return this.variant == Variant.SIGNED;
    }
}
