package unnamed;

/** Turns one ad response into a loaded ad, when it can handle that response. */
public interface AdRenderer {
    Result execute(AdTransaction transaction, AdResponseConfig response);

    boolean canHandle(AdTransaction transaction, AdResponseConfig response);
}
