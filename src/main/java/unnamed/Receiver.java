package unnamed;

/** Receives one message. */
public interface Receiver {
    void zza(String message);
}
