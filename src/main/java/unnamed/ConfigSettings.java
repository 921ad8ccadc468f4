package unnamed;

/** The generated message of the settings field of ConfigMessage2; no file reads its fields. */
public final class ConfigSettings {
}
