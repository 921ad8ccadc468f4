/*
 * Abstract random-access list base whose constructor passes false to its guarded superclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractLazyStringList extends AbstractGuardedList implements RandomAccess, ElementList {
    protected AbstractLazyStringList() {
        super(false);
    }
}
