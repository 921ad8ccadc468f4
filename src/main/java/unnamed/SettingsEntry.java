package unnamed;

/** The generated message of the repeated entries of ConfigMessage2; no file reads its fields. */
public final class SettingsEntry {
}
