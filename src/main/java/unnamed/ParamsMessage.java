/*
 * Holds the AES-GCM key, IV and tag sizes and a FormatType variant, as ParamsBuilder assembles
 * them.
 */
package unnamed;

/** Parameters of an AES-GCM key (Tink's AesGcmParameters); sizes in bytes. */
public final class ParamsMessage extends KeyParameters {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final FormatType variant;

    public ParamsMessage(int keySize, int ivSize, int tagSize, FormatType variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    /**
     * Only FormatType.KEY counts as having a variant; any other value, null included, gives false.
     */
    @Override
    public boolean hasVariant() {
        return this.variant == FormatType.KEY;
    }
}
