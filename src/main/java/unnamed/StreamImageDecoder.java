/*
 * Decodes images through the platform ImageDecoder. Variant 0 accepts a ByteBuffer and any other
 * variant accepts an InputStream. Either way the source goes to a BitmapDecoder with the requested
 * width, height and options. The stream path first reads the whole stream into memory and copies
 * it into a direct ByteBuffer. handles reports true for every input, so it never filters anything
 * out.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements ConverterRegistry {
    public final int variant;
    public final BitmapDecoder decoder;

    public StreamImageDecoder(int i) {
        this.variant = i;
        // Both cases build the same kind of decoder, so variant only matters in decode and
        // handles.
        switch (i) {
            case 1:
                this.decoder = new BitmapDecoder();
                return;
            default:
                this.decoder = new BitmapDecoder();
                return;
        }
    }

    @Override // unnamed.ConverterRegistry
    public final LoadedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        BitmapDecoder bitmapDecoder = this.decoder;
        switch (this.variant) {
            case 0:
                // obj must be a ByteBuffer on this path, or the cast throws ClassCastException.
                ByteBuffer source = (ByteBuffer) obj;
                return bitmapDecoder.decodeBitmap(ImageDecoder.createSource(source), i, i2, options);
            default:
                InputStream streamSource = (InputStream) obj;
                AtomicReference bufferRef = ByteBufferPool.bufferRef;
                // The buffer starts at 16 KiB and grows to hold the whole stream, so memory use
                // scales with the image size.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
                AtomicReference pool = ByteBufferPool.bufferRef;
                // Reuse the pooled chunk buffer if no one else holds it
                byte[] chunk = (byte[]) pool.getAndSet(null);
                if (chunk == null) {
                    chunk = new byte[16384];
                }
                while (true) {
                    // The loop reads until read returns -1 at end of stream. Zero-length reads
                    // just write nothing.
                    int read = streamSource.read(chunk);
                    if (read < 0) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
                // Returns the chunk to the pool for the next decode. If a read throws, this line
                // is skipped and the pool stays empty, so a later call allocates a new chunk.
                pool.set(chunk);
                byte[] byteArray = buffer.toByteArray();
                // ImageDecoder.createSource needs the bytes in a ByteBuffer. put leaves the
                // position at the end, so it is reset to 0 or the decoder would see no data.
                ByteBuffer directBuffer = ByteBuffer.allocateDirect(byteArray.length).put(byteArray);
                directBuffer.position(0);
                return bitmapDecoder.decodeBitmap(ImageDecoder.createSource(directBuffer), i, i2, options);
        }
    }

    @Override // unnamed.ConverterRegistry
    public final boolean handles(Object obj, DecodeOptions options) {
        switch (this.variant) {
            case 0:
                ByteBuffer source = (ByteBuffer) obj;
                return true;
            default:
                InputStream streamSource = (InputStream) obj;
                return true;
        }
    }
}
