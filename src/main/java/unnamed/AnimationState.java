package unnamed;

/**
 * Per-child animation effect held by AnimatedLayoutParams. The files only hold it in that field.
 */
public abstract class AnimationState {
}
