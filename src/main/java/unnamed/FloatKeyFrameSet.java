/*
 * Collects float keyframes as (time, value) pairs, builds a curve from them and leaves applying a
 * value to a view to subclasses. Points may be added with addPoint in any order. buildCurve must
 * run before getInterpolatedValue, because it sorts the points by time, drops repeated times and
 * creates the curve that getInterpolatedValue reads.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class FloatKeyFrameSet {

    public String type;
    /**
     * Parallel arrays in which values[i] pairs with times[i] for i below pointCount. Both start
     * with capacity 10.
     */
    public float[] values = new float[10];
    public int[] times = new int[10];
    public int pointCount;
    public Curve curve;

    /**
     * curve stays null until buildCurve runs with at least one point.
     */
    public final float getInterpolatedValue(float v) {
        return (float) curve.getValue(v);
    }

    public void addPoint(float value, int t) {
        // Both arrays double together when full, so the 11th point grows the capacity from 10 to
        // 20.
        if (times.length < pointCount + 1) {
            times = Arrays.copyOf(times, times.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        times[pointCount] = t;
        values[pointCount] = value;
        pointCount++;
    }

    public abstract void applyTo(View target, float value);

    public void buildCurve(int type) {
        // With no points, any earlier curve is kept unchanged.
        if (pointCount == 0) {
            return;
        }
        // Iterative quicksort of the points by time, using temp as a stack of ranges.
        int[] temp = new int[times.length + 10];
        // Each range is pushed as two ints, with its end below its start. The first range covers
        // every point.
        temp[0] = pointCount - 1;
        temp[1] = 0;
        int tosort = 2;

        while (tosort > 0) {
            int start = temp[tosort - 1];
            int end = temp[tosort - 2];
            // Lomuto partition. Every time at or below the pivot (the range's last time) is moved
            // left of index b, and values are swapped alongside so each pair stays together.
            if (start < end) {
                int pivot = times[end];

                int b = start;
                for (int i = start; i < end; i++) {
                    if (times[i] <= pivot) {
                        int temptime = times[b];
                        times[b] = times[i];
                        times[i] = temptime;

                        float tempval = values[b];
                        values[b] = values[i];
                        values[i] = tempval;
                        b++;
                    }
                }
                int tmp1 = times[b];
                times[b] = times[end];
                times[end] = tmp1;
                float tmp2 = values[b];
                values[b] = values[end];
                values[end] = tmp2;

                // The left subrange replaces the current stack slot and the right subrange is
                // pushed. The loop ends once every remaining range has fewer than two points.
                temp[tosort - 2] = b - 1;
                temp[tosort - 1] = start;

                temp[tosort++] = end;
                temp[tosort++] = b + 1;
            } else {
                tosort = tosort - 2;
            }
        }

        // Counts distinct times, which sit next to each other after sorting. For example, times 0,
        // 50, 50, 100 give count 3.
        int count = 1;
        for (int i = 1; i < pointCount; i++) {
            if (times[i - 1] != times[i]) count++;
        }

        double[] time = new double[count];
        double[][] val = new double[count][1];

        int k = 0;
        for (int i = 0; i < pointCount; i++) {
            // Keeps only whichever equal-time point sorted first. Times are scaled by 0.01, so 50
            // becomes 0.5.
            if (i > 0 && times[i] == times[i - 1]) continue;
            time[k] = times[i] * 0.01;
            val[k++][0] = values[i];
        }
        curve = Curve.create(type, time, val);
    }

    @Override
    public final String toString() {
        String ret = type;
        // Values print with at most two decimals. For example, type "alpha" with point (50, 1.234)
        // becomes "alpha[50 , 1.23] ".
        NumberFormat df2 = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            ret = new StringBuilder().append(ret).append("[")
                    .append(times[i])
                    .append(" , ")
                    .append(df2.format(values[i]))
                    .append("] ").toString();
        }
        return ret;
    }
}
