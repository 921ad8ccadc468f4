/*
 * Wraps an upstream source whose media bytes come in blocks of blockSize, each followed by a
 * one-byte length and that many 16-byte units of metadata. read passes media bytes through to the
 * caller and never returns more than the rest of the current block. When a block ends, it consumes
 * the length byte and the metadata, strips trailing zero bytes, and writes any non-empty metadata
 * to the sink's track output as one sample. Listeners, headers and URI are delegated to upstream;
 * open and close are unsupported, so the upstream must be opened and closed elsewhere.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class BlockReader implements TransferEvent {
    public final TransferEvent upstream;
    public final int blockSize;
    public final MediaSink sink;
    public final byte[] singleByte;
    /**
     * Media bytes still to pass through before the next length byte; starts at blockSize, drops
     * with each read and is reset after each metadata block.
     */
    public int remaining;

    public BlockReader(TransferEvent dataSource, int blockSize, MediaSink emitter) {
        Assertions3.checkArgument(blockSize > 0);
        this.upstream = dataSource;
        this.blockSize = blockSize;
        this.sink = emitter;
        this.singleByte = new byte[1];
        this.remaining = blockSize;
    }

    @Override
    public final void addTransferListener(TransportListener listener) {
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        // At a block boundary the next upstream byte is a length prefix, not media data, so it is
        // consumed here before any media read.
        if (this.remaining == 0) {
            if (this.upstream.read(this.singleByte, 0, 1) == -1) {
                return -1;
            } else {
                // The length byte counts the following metadata block in units of 16 bytes.
                int blockLength = (this.singleByte[0] & 255) << 4;
                if (blockLength != 0) {
                    byte[] data = new byte[blockLength];
                    int dataOffset = 0;

                    // Upstream reads may return fewer bytes than asked, so this loops until all
                    // blockLength bytes are in; an end of stream mid-block returns -1. For
                    // example, a length byte of 3 gives 48 bytes.
                    for (int toRead = blockLength; toRead > 0; toRead -= read) {
                        read = this.upstream.read(data, dataOffset, toRead);
                        if (read == -1) {
                            return -1;
                        }
                        dataOffset += read;
                    }

                    // Drop trailing zero padding.
                    int dataLength;
                    // Scans back over zero bytes: a 48-byte block whose last 10 bytes are zero
                    // keeps 38, and an all-zero block gives 0 and emits nothing.
                    for (dataLength = blockLength; dataLength > 0; dataLength--) {
                        if (data[dataLength - 1] != 0) {
                            break;
                        }
                    }

                    if (dataLength > 0) {
                        ParcelWriter metadata = new ParcelWriter(data, dataLength);
                        MediaSink sink = this.sink;
                        // The first metadata sample uses the seek time; later ones use the larger
                        // of the largest queued timestamp and the seek time, so they never fall
                        // before the seek point.
                        long timeUs = !sink.seenMetadata
                                ? sink.seekTimeUs
                                : Math.max(sink.mediaPeriod.getLargestQueuedTimestampUs(true), sink.seekTimeUs);
                        int size = metadata.bytesLeft();
                        SampleOutput output = sink.trackOutput;
                        output.getClass();
                        output.sampleData(metadata, size, 0);
                        output.sampleMetadata(timeUs, 1, size, 0, null);
                        sink.seenMetadata = true;
                    }

                    // Both branches start a new full block of media; a zero length byte means no
                    // metadata follows.
                    this.remaining = this.blockSize;
                } else {
                    this.remaining = this.blockSize;
                }
            }
        }

        // Capping at remaining keeps one call from spanning a length byte: with 5 bytes left and
        // length 100, at most 5 are read.
        int toRead = Math.min(this.remaining, length);
        read = this.upstream.read(buffer, offset, toRead);
        if (read != -1) {
            this.remaining -= read;
        }

        return read;
    }
}
