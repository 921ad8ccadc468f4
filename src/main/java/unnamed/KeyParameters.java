package unnamed;

/** What a Tink key is for, apart from its key material (Tink's Parameters). */
public abstract class KeyParameters {
    /** Whether ciphertexts of such keys start with the key's id (the variant is not NO_PREFIX). */
    public abstract boolean hasVariant();
}
