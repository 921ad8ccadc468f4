package unnamed;

import android.content.Context;

/**
 * Loads emoji support with the device's default font-provider configuration in the background
 * (TaskRunnable2 kind 3 does the load for it).
 */
public final class EmojiDefaultLoader {
    public final Context context;

    public EmojiDefaultLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
