/*
 * Handler for maps of string parameters, with behavior chosen by a kind code. Kind 0 starts an
 * asynchronous load on the target AsyncLoader when a config flag is set, with any Throwable routed
 * to CountingHandler on the main executor. Kind 1 switches the target Payload's render mode based
 * on the render_in_browser value. Other kinds, including the no-argument constructor's kind 2,
 * treat the target as a CookieManager and either rewrite each cookie name for the configured URL
 * with a configured suffix or set a new cookie string.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.List;

public final class JsMessageHandler implements MapHandler {
    public final int kind;
    public final Object target;

    public JsMessageHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public JsMessageHandler() {
        // Takes the cookie branch with the manager from AdUtils; if that manager is null, handle
        // does nothing.
        this.kind = 2;
        this.target = AdUtils.getCookieManager();
    }

    @Override
    public final void handle(HashMap hashMap) {
        switch (this.kind) {
            case 0:
                ConfigKey enabledKey = ConfigKeys.asyncLoadEnabled;
                if (((Boolean) ConfigHolder3.instance.flags.get(enabledKey)).booleanValue()) {
                    AsyncLoader loader = (AsyncLoader) this.target;
                    // The load is not awaited here; catching attaches a handler for any Throwable
                    // that runs on MainExecutor.
                    TaskScheduler.catching(AbstractBase.wrap(loader.load(true)), Throwable.class, new CountingHandler(1), MainExecutor.INSTANCE);
                    return;
                }
                return;
            case 1:
                String renderInBrowser = (String) hashMap.get("render_in_browser");
                // A missing or empty value leaves the render mode as it is.
                if (TextUtils.isEmpty(renderInBrowser)) {
                    return;
                }
                try {
                    Payload payload = (Payload) this.target;
                    // parseBoolean is true only for "true" in any case, so any other text, e.g.
                    // "yes", takes the switch from 2 to 1.
                    if (Boolean.parseBoolean(renderInBrowser)) {
                        payload.switchRenderMode(1, 2);
                        return;
                    } else {
                        payload.switchRenderMode(2, 1);
                        return;
                    }
                } catch (Exception e) {
                    // Any failure while switching is rethrown as IllegalStateException with the
                    // original cause kept.
                    throw new IllegalStateException("Invalid render_in_browser state", e);
                }
            default:
                CookieManager cookieManager = (CookieManager) this.target;
                if (cookieManager != null) {
                    // The clear key selects clearing whatever its value; without it the cookie key
                    // is used.
                    if (((String) hashMap.get("clear")) != null) {
                        ConfigKey configKey = ConfigKeys.cookieUrl;
                        String cookieUrl = (String) ConfigHolder3.instance.flags.get(configKey);
                        String cookie = cookieManager.getCookie(cookieUrl);
                        if (cookie != null) {
                            // Example: a cookie "a=1;b=2" splits on ';' into two parts, each split
                            // on '=' to take its first piece, a or b, which is set again with the
                            // configured suffix appended.
                            List parts = JsonBuilder.withSeparator(new CharSeparator(';')).split(cookie);
                            for (int i = 0; i < parts.size(); i++) {
                                String part = (String) parts.get(i);
                                JsonBuilder splitter = JsonBuilder.withSeparator(new CharSeparator('='));
                                StringIterator pieces = (StringIterator) ((SplitterStrategy) splitter.value).iterate(splitter, part);
                                // A part that yields no pieces stops the loop with
                                // IndexOutOfBoundsException.
                                if (!pieces.hasNext()) {
                                    throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                                }
                                String cookieName = (String) pieces.next();
                                ConfigKey suffixKey = ConfigKeys.cookieClearSuffix;
                                // String.valueOf turns a null suffix into the text "null".
                                cookieManager.setCookie(cookieUrl, String.valueOf(cookieName).concat(String.valueOf((String) ConfigHolder3.instance.flags.get(suffixKey))));
                            }
                            return;
                        }
                        return;
                    }
                    String newCookie = (String) hashMap.get("cookie");
                    // A missing or empty cookie value changes nothing.
                    if (TextUtils.isEmpty(newCookie)) {
                        return;
                    }
                    cookieManager.setCookie((String) ConfigHolder3.instance.flags.get(ConfigKeys.cookieUrl), newCookie);
                }
                return;
        }
    }
}
