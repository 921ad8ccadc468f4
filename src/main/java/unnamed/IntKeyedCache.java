/*
 * Hands out one SlidingWindow per int key, creating and storing it on first request so later calls
 * with that key get the same object.
 */
package unnamed;

import android.util.SparseArray;

public final class IntKeyedCache {
    public SparseArray<SlidingWindow> sparseArray = new SparseArray<>();
    public int count = 0;

    public final SlidingWindow getOrCreate(int i) {
        SlidingWindow temp = this.sparseArray.get(i);
        if (temp == null) {
            temp = new SlidingWindow();
            this.sparseArray.put(i, temp);
        }
        return temp;
    }
}
