package unnamed;

/** The future a Fetcher hands back. */
public interface FetchResult extends Result {
}
