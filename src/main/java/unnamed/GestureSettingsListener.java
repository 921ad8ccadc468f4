/*
 * Reads one setting from a string map and passes it to a yw0 owner; the type code chooses the key
 * and the owner method.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class GestureSettingsListener implements MapHandler {
    /**
     * 0 handles the gesture key, and any other value handles the test-mode key.
     */
    public final int type;
    public final yw0 owner;

    public GestureSettingsListener(yw0 target, int i) {
        this.type = i;
        this.owner = target;
    }

    @Override
    public final void handle(HashMap hashMap) {
        switch (this.type) {
            case 0:
                String str = (String) hashMap.get("gesture");
                // A missing or empty value leaves the owner untouched, since TextUtils.isEmpty
                // treats null as empty.
                if (!TextUtils.isEmpty(str)) {
                    int index = -1;
                    // Each hash case still checks equals, so only the exact strings shake and
                    // flick match; anything else keeps index -1.
                    switch (str.hashCode()) {
                        case 97520651:
                            if (str.equals("flick")) {
                                index = 1;
                                break;
                            }
                            break;
                        case 109399814:
                            if (str.equals("shake")) {
                                index = 0;
                                break;
                            }
                            break;
                    }
                    yw0 target = this.owner;
                    // Any non-empty value other than shake or flick, such as "tap", is passed on
                    // as NONE.
                    if (index != 0) {
                        if (index != 1) {
                            target.j(vw0.NONE, true);
                            return;
                        } else {
                            target.j(vw0.FLICK, true);
                            return;
                        }
                    }
                    target.j(vw0.SHAKE, true);
                    return;
                }
                return;
            default:
                String str2 = (String) hashMap.get("test_mode_enabled");
                if (!TextUtils.isEmpty(str2)) {
                    // The comparison is exact and case-sensitive, so "TRUE" or "1" turns test mode
                    // off.
                    this.owner.e(str2.equals("true"));
                    return;
                }
                return;
        }
    }
}
