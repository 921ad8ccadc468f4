/*
 * Record of two timestamps that toMap exposes under Integer keys 0 and 1 as boxed Longs; the index
 * is passed to IndexedRecord.
 */
package unnamed;

import java.util.HashMap;

public final class TimingRecord extends IndexedRecord {
    public long firstTimestamp;
    public long secondTimestamp;

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        Long first = this.firstTimestamp;
        map.put(0, first);
        Long second = this.secondTimestamp;
        map.put(1, second);
        return map;
    }

    public TimingRecord(int index) {
        super(index);
    }
}
