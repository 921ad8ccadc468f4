package unnamed;

/** A part that DispatchRunnable3 kind 20 makes visible. */
public interface ServiceFragment {
    void setVisible(boolean visible);
}
