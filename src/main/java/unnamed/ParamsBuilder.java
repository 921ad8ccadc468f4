package unnamed;

/** Builds the parameters of an AES-GCM key (Tink's AesGcmParameters.Builder); sizes in bytes. */
public final class ParamsBuilder {
    public final int kind;
    public int keySize;
    public int ivSize;
    public int tagSize;
    public FormatType formatType;

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    /** The 12-byte IV recommended for GCM. */
    public void useDefaultIvSize() {
        this.ivSize = 12;
    }

    /** The full 16-byte tag. */
    public void useDefaultTagSize() {
        this.tagSize = 16;
    }

    public ParamsMessage build() {
        return new ParamsMessage(this.keySize, this.ivSize, this.tagSize, this.formatType);
    }
}
