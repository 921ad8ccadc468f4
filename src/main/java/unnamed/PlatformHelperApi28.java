package unnamed;

/** Platform helpers of the ads SDK for API 28 and 29. */
public class PlatformHelperApi28 extends OverrideProvider {
}
