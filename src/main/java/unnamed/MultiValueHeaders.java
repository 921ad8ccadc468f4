/*
 * Interface for a collection that maps each name to several values: fetch all values for a name,
 * list the names or the entries, add many values at once, or clear everything.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface MultiValueHeaders
{
    void clear();
    
    Set entrySet();
    
    List getAll(final String name);
    
    boolean isEmpty();
    
    Set names();
    
    void addAll(final String name, final Iterable values);
}
