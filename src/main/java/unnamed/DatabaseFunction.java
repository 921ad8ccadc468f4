package unnamed;

/**
 * A step run against the event database (or one of its cursors), giving a result.
 */
public interface DatabaseFunction {
    Object apply(Object input);
}
