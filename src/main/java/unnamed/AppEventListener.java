package unnamed;

/** Told of a named event the ad's creative sent, with its data. */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
