package unnamed;

/** The ads SDK version an ad web view reports. */
public interface VersionInfo {
}
