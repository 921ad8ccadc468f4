/*
 * A raw List that also offers takeItem, whose behavior each implementation defines.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List {
    Object takeItem();
}
