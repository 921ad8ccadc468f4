/*
 * Converts integer PCM audio samples (24-bit or 32-bit, big- or little-endian) into 32-bit float
 * samples. convert walks the input from position to limit, builds each sample as a signed 32-bit
 * int with its most significant byte in the top bits, and writes it to a buffer from createBuffer
 * through putNormalizedFloat. getOutputFormat tells callers which input encodings the converter
 * accepts and what it produces.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcs;

import java.nio.ByteBuffer;

public final class ByteToFloatConverter extends BaseProcessor {
  /**
   * Bit pattern of the canonical NaN; putNormalizedFloat compares each result against it and
   * writes 0.0f in its place.
   */
  public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

  public static void putNormalizedFloat(int pcm32BitInt, ByteBuffer buffer) {
    // Scaling by 2^-31 maps the full int range into [-1.0, 1.0]; for example 0x40000000 (2^30)
    // becomes 0.5 and Integer.MIN_VALUE becomes -1.0.
    float pcm32BitFloat = (float) (pcm32BitInt * 4.656612875245797E-10); // 2^-31
    int floatBits = Float.floatToIntBits(pcm32BitFloat);
    if (floatBits == NAN_BITS) {
      floatBits = Float.floatToIntBits(0.0f);
    }
    buffer.putInt(floatBits);
  }

  @Override
  public void convert(ByteBuffer buffer) {
    int position = buffer.position();
    int limit = buffer.limit();
    int size = limit - position;

    ByteBuffer resampledBuffer;
    int resampledSize;
    switch (inputFormat.encoding) {
      case 1342177280: // 24-bit big-endian
        // Each 3-byte sample becomes one 4-byte float, so 6 input bytes give 8 output bytes.
        resampledSize = size / 3 * 4; // 4 output bytes for every 3 input bytes.
        resampledBuffer = createBuffer(resampledSize);
        while (position < limit) {
          // The first byte is the most significant, so it goes to bits 24-31 and the low 8 bits
          // stay zero, which keeps the sign; bytes 0x40 0x00 0x00 give 0x40000000, or 0.5.
          int xLowerSample =
              ((buffer.get(position) & 0xFF) << 24) | (buffer.get(position + 1) & 0xFF) << 16;
          int pcm32BitInt = xLowerSample | (buffer.get(position + 2) & 0xFF) << 8;
          putNormalizedFloat(pcm32BitInt, resampledBuffer);
          position += 3;
        }
        break;
      case 21: // 24-bit little-endian
        resampledSize = size / 3 * 4; // 4 output bytes for every 3 input bytes.
        resampledBuffer = createBuffer(resampledSize);
        while (position < limit) {
          // Here the third byte is the most significant and goes to bits 24-31; bytes 0x00 0x00
          // 0x40 give 0x40000000, or 0.5.
          int xLowerSample =
              ((buffer.get(position) & 0xFF) << 8) | (buffer.get(position + 1) & 0xFF) << 16;
          int pcm32BitInt = xLowerSample | (buffer.get(position + 2) & 0xFF) << 24;
          putNormalizedFloat(pcm32BitInt, resampledBuffer);
          position += 3;
        }
        break;
      case 1610612736: // 32-bit big-endian
        // Input and output both use 4 bytes per sample, so the output needs the same byte count as
        // the input.
        resampledBuffer = createBuffer(size);
        while (position < limit) {
          // Big-endian: the byte at position is the most significant one.
          int pcm32BitInt =
              (buffer.get(position + 3) & 0xFF)
                  | (buffer.get(position + 2) & 0xFF) << 8
                  | (buffer.get(position + 1) & 0xFF) << 16
                  | (buffer.get(position) & 0xFF) << 24;
          putNormalizedFloat(pcm32BitInt, resampledBuffer);
          position += 4;
        }
        break;
      case 22: // 32-bit little-endian
        resampledBuffer = createBuffer(size);
        while (position < limit) {
          // Little-endian: the byte at position + 3 is the most significant one.
          int pcm32BitInt =
              (buffer.get(position) & 0xFF)
                  | (buffer.get(position + 1) & 0xFF) << 8
                  | (buffer.get(position + 2) & 0xFF) << 16
                  | (buffer.get(position + 3) & 0xFF) << 24;
          putNormalizedFloat(pcm32BitInt, resampledBuffer);
          position += 4;
        }
        break;
      default:
        // Any other encoding is rejected here; getOutputFormat already throws zzcs for such
        // formats.
        throw new IllegalStateException();
    }

    // Marks the whole input as consumed, even though it was read with absolute gets.
    buffer.position(buffer.limit());
    // Flips the output so it is readable from index 0 up to the last float written.
    resampledBuffer.flip();
  }

  @Override
  public AudioFormat getOutputFormat(AudioFormat inputFormat)
      throws zzcs {
    int sdkInt = AudioConstants.sdkInt;
    switch (inputFormat.encoding) {
      case 21: // fall through
      case 1342177280: // fall through
      case 22: // fall through
      // All four integer encodings produce the same sample rate and channel count in float.
      case 1610612736:
        // Any supported integer encoding is converted to float (encoding 4).
        return new AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 4);
      case 4:
        // Input that is already float (encoding 4) gets NOT_SET rather than a float format.
        return AudioFormat.NOT_SET;
      default:
        // Every other encoding is rejected with the input format attached to the exception.
        throw new zzcs(inputFormat);
    }

  }
}
