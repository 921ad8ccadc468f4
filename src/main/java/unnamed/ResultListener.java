package unnamed;

/** Told each message a signer or session produces. */
public interface ResultListener {
    void onResult(Object message);
}
