package unnamed;

public interface Fetcher {
    FetchResult fetch(AdSession session, RequestContext requestContext);

    Object getValue();
}
