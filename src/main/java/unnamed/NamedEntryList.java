/*
 * Plain mutable holder pairing a name and a description with an untyped list of entries.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedEntryList {
    public String name;
    public String description;
    public ArrayList entries;
}
