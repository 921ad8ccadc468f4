package unnamed;

/** Told that a watched value changed: its code and the time of the change. */
public interface ChangeCallback {
    void onChanged(int code, long timeMillis);
}
