/*
 * Provides one shared InstanceHolder whose delegate is a DefaultDelegate, set when the class
 * loads.
 */
package unnamed;

public final class InstanceHolder extends InstanceBase
{
    public static final InstanceHolder instance;
    
    static {
        (instance = new InstanceHolder()).delegate = new DefaultDelegate();
    }
}
