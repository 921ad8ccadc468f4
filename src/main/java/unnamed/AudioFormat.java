package unnamed;

/**
 * The format of PCM audio: sample rate, channel count and encoding; NOT_SET has -1 for each.
 */
public final class AudioFormat {
    public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public final String toString() {
        return "AudioFormat[sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + ", encoding=" + this.encoding + "]";
    }
}
