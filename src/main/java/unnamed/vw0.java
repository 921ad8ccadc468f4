package unnamed;

/** The debug gesture that opens the ads SDK's debug menu. */
public enum vw0 {
    NONE,
    SHAKE,
    FLICK
}
