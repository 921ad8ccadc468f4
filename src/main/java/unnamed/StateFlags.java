/*
 * Plain mutable holder for three flags and a count, starting at false and zero.
 */
package unnamed;

public final class StateFlags {
    public boolean active;
    public boolean locked;
    public int count;
    public boolean visible;
}
