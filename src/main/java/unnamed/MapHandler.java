package unnamed;

/** Handles one message map sent by an ad's JavaScript. */
public interface MapHandler {
    void handle(java.util.HashMap message);
}
