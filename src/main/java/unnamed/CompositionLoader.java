/*
 * A Callable that loads a Lottie composition synchronously, so it blocks whichever thread runs
 * call. The variant fixed at construction picks the source: 0 reads fileName from the app's
 * assets, and any other value treats fileName as a URL to download. Both paths hand cacheKey to
 * Lottie's composition cache.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class CompositionLoader implements Callable {
    /**
     * The value 0 selects asset loading, and every other value selects URL loading.
     */
    public final int variant;
    public final Context context;
    public final String fileName;
    public final String cacheKey;

    public CompositionLoader(Context context, String fileName, String cacheKey, int i) {
        this.variant = i;
        this.context = context;
        this.fileName = fileName;
        this.cacheKey = cacheKey;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                String name = this.fileName;
                String key = this.cacheKey;
                return LottieCompositionFactory.fromAssetSync(this.context, name, key);
            default:
                String otherName = this.fileName;
                String otherKey = this.cacheKey;
                return LottieCompositionFactory.fromUrlSync(this.context, otherName, otherKey);
        }
    }
}
