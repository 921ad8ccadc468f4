/*
 * Holds the AES-EAX key, IV and tag sizes and a ProtoRegistry variant.
 */
package unnamed;

/** Parameters of an AES-EAX key (Tink's AesEaxParameters); sizes in bytes. */
public final class ParamsWideMessage extends KeyParameters {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final ProtoRegistry variant;

    public ParamsWideMessage(int keySize, int ivSize, int tagSize, ProtoRegistry variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    /**
     * Only ProtoRegistry.WIDE reports a variant; any other value or null gives false.
     */
    @Override
    public boolean hasVariant() {
        return this.variant == ProtoRegistry.WIDE;
    }
}
