package unnamed;

/** The ads SDK's sampling settings (SamplingFlagsImpl holds them). */
public interface SamplingFlags {
}
