package unnamed;

/**
 * A named set of parameters.
 */
public interface ParamSource {
}
