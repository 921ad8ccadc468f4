package unnamed;

import androidx.core.provider.FontRequest;

/**
 * The font-provider request of an emoji font.
 */
public final class FontRequestHelper {
    public final FontRequest request;

    public FontRequestHelper(FontRequest request) {
        this.request = request;
    }
}
