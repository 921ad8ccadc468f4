package unnamed;

/** Asked to request the default ad behaviour. */
public interface DefaultRequestListener {
    void requestDefault();
}
