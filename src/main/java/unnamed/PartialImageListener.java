/*
 * Returning false makes ImageDecoder fail on incomplete images rather than yield partial ones.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException error) {
        return false;
    }
}
