/*
 * Callbacks that, on a result, invoke sendMessageToNativeJs on the JsBridge with its parameter map
 * and ignore any error.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class JsMessageSender implements Callbacks {
    public final Map params;

    public JsMessageSender(Map map) {
        this.params = map;
    }

    public JsMessageSender(KeyedReferenceCache keyedReferenceCache) {
        // Copies the cache's references into an unmodifiable map, so later changes to the cache
        // are not seen.
        this.params = Collections.unmodifiableMap(new HashMap(keyedReferenceCache.references));
    }

    @Override // unnamed.Callbacks
    public void sendResult(Object obj) {
        ((JsBridge) obj).invoke("sendMessageToNativeJs", this.params);
    }

    @Override // unnamed.Callbacks
    public void send(Throwable th) {
    }
}
