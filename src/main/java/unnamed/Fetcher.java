/*
 * The contract for producing a FetchResult from a session and request context, plus reading a held
 * value.
 */
package unnamed;

public interface Fetcher {
    FetchResult fetch(RequestSession session, RequestContext requestContext);

    Object getValue();
}
