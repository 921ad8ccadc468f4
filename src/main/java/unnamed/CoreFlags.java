package unnamed;

/** The ads SDK's core queue and timing settings (CoreFlagsImpl holds them). */
public interface CoreFlags {
}
