/*
 * One-method interface: each implementation decides per item through matches.
 */
package unnamed;

public interface ItemFilter
{
    boolean matches(final Object item);
}
