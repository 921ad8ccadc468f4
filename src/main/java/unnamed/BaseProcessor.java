package unnamed;

import com.google.android.gms.internal.ads.zzcs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base of an audio processor: it is configured with an input format, answers its output format,
 * and converts input into an output buffer it allocates.
 */
public abstract class BaseProcessor {
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public AudioFormat outputFormat = AudioFormat.NOT_SET;
    public ByteBuffer outputBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** NOT_SET means the processor passes the input through unchanged. */
    public abstract AudioFormat getOutputFormat(AudioFormat inputFormat) throws zzcs;

    /** Converts the input from its position to its limit. */
    public abstract void convert(ByteBuffer buffer);

    public final AudioFormat configure(AudioFormat inputFormat) throws zzcs {
        this.inputFormat = inputFormat;
        this.outputFormat = getOutputFormat(inputFormat);
        return this.outputFormat;
    }

    /** The output buffer, cleared, with room for at least size bytes. */
    public final ByteBuffer createBuffer(int size) {
        if (this.outputBuffer.capacity() < size) {
            this.outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            this.outputBuffer.clear();
        }
        return this.outputBuffer;
    }
}
