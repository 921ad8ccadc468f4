package unnamed;

/** Answers the user's ad consent for an ad web view. */
public interface ConsentProvider {
}
