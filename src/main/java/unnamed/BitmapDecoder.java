package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;

/**
 * Decodes an image source to a bitmap resource, scaled to the requested size when one is given.
 */
public final class BitmapDecoder {
    public final LoadedResource decodeBitmap(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return new LoadedResource() {
            @Override
            public Object get() {
                return bitmap;
            }

            @Override
            public void recycle() {
                bitmap.recycle();
            }
        };
    }
}
