package unnamed;

/** What an ad component is built for: the request, the response, and the adapter's class name. */
public final class AdLoadParams {
    public final AdTransaction transaction;
    public final AdResponseConfig response;
    public final String adapterName;

    public AdLoadParams(AdTransaction transaction, AdResponseConfig response, String adapterName) {
        this.transaction = transaction;
        this.response = response;
        this.adapterName = adapterName;
    }
}
