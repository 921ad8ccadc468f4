/*
 * Holder of an item list, a maxSize fixed at 5, and start and end times that begin at 0. It has no
 * methods.
 */
package unnamed;

import java.util.ArrayList;

public final class SlidingWindow
{
    public final int maxSize;
    public final ArrayList items;
    public long startTime;
    public long endTime;
    
    public SlidingWindow() {
        this.items = new ArrayList();
        this.maxSize = 5;
        this.startTime = 0L;
        this.endTime = 0L;
    }
}
