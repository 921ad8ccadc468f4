package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Loads the emoji font from a font provider. callback is told the outcome; finish drops it, so a
 * finished or cancelled load reports nothing.
 */
public final class EmojiCompatLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequestHelper config;
    public EmojiLoadCallback callback;
    public Executor executor;

    public EmojiCompatLoader(Context context, FontRequestHelper config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /** Fetches the request's fonts; the first one is the emoji font. */
    public FontsContractCompat.FontInfo fetchFonts() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(this.context, null, this.config.request);
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Ends the load: drops the callback and shuts down the load's executor. */
    public void finish() {
        synchronized (this.lock) {
            this.callback = null;
            if (this.executor instanceof ExecutorService) {
                ((ExecutorService) this.executor).shutdown();
            }
            this.executor = null;
        }
    }
}
