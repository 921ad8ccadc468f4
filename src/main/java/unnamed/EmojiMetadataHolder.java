package unnamed;

/** Builds the parameters of an AES-EAX key (Tink's AesEaxParameters.Builder); sizes in bytes. */
public final class EmojiMetadataHolder {
    public final int kind;
    public int keySize;
    public int ivSize;
    public int tagSize;
    public ProtoRegistry protoRegistry;

    public EmojiMetadataHolder(int kind) {
        this.kind = kind;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void setIvSize(int ivSize) {
        this.ivSize = ivSize;
    }

    /** The full 16-byte tag. */
    public void useDefaultTagSize() {
        this.tagSize = 16;
    }

    public ParamsWideMessage build() {
        return new ParamsWideMessage(this.keySize, this.ivSize, this.tagSize, this.protoRegistry);
    }
}
