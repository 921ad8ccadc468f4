package unnamed;

/** A source of ad request signals: its signal code, and a future of the signals it collects. */
public interface Supplier2 {
    int getCode();

    Result execute();
}
