package unnamed;

import java.util.HashMap;

/** Receives the ads SDK's click-tracking events. */
public interface Analytics {
    void track(HashMap event);
}
