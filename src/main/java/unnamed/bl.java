package unnamed;

/**
 * Position (a) and velocity (b) of a spring at one moment.
 */
public final class bl {
    public float a;
    public float b;
}
