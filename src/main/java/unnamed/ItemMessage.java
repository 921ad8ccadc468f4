package unnamed;

/** The generated message of the repeated keys of RepeatedMessage (Tink's Keyset.Key); no file reads its fields. */
public final class ItemMessage {
}
