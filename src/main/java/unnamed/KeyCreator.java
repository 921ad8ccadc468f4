package unnamed;

/** Makes new keys for one class of key parameters (Tink's KeyCreator); the registry only compares them. */
public interface KeyCreator {
}
