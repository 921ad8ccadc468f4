package unnamed;

/** The generated message of the repeated items of ConfigMessage3; no file reads its fields. */
public final class ConfigItem {
}
