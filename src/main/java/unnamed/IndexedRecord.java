package unnamed;

import java.util.HashMap;

/** A record with its index; toMap gives its values by position. */
public abstract class IndexedRecord {
    public final int index;

    public IndexedRecord(int index) {
        this.index = index;
    }

    public abstract HashMap toMap();
}
