package unnamed;

/** Platform helpers of the ads SDK for the oldest API levels; subclasses cover newer ones. */
public class PlatformHelper {
}
