package unnamed;

/** One ad request in progress; request holds its configuration. */
public final class AdTransaction {
    public final AdRequestHolder request;

    public AdTransaction(AdRequestHolder request) {
        this.request = request;
    }
}
