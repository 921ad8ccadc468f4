package unnamed;

import java.util.Map;

/** Sends a named message with its parameters to an ad's JavaScript. */
public interface JsBridge {
    void invoke(String name, Map params);
}
