package unnamed;

/**
 * Receives the samples of one track: their bytes, then their metadata.
 */
public interface SampleOutput {
    void sampleData(ParcelWriter data, int length, int sampleDataPart);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
