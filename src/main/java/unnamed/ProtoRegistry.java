package unnamed;

/** Tink constant: WIDE is the TINK variant of AES-EAX keys (ciphertexts start with the key id). */
public final class ProtoRegistry {
    public static final ProtoRegistry WIDE = new ProtoRegistry("TINK");

    public final String name;

    private ProtoRegistry(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
