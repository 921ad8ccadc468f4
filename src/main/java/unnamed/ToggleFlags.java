package unnamed;

/** The ads SDK's on/off settings (ToggleFlagsImpl holds them). */
public interface ToggleFlags {
}
