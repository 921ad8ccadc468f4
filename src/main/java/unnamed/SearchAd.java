package unnamed;

/** The placeholder search ad used when no ad service can make one. */
public final class SearchAd {
}
