package unnamed;

/** Binds a loaded RTB adapter to its response; clickListener is told of the ad's clicks. */
public final class AdapterBinding {
    public final AdResponseConfig response;
    public final RtbAdapter adapter;
    public final int format;
    public AdClickListener clickListener;

    public AdapterBinding(AdResponseConfig response, RtbAdapter adapter, int format) {
        this.response = response;
        this.adapter = adapter;
        this.format = format;
    }
}
