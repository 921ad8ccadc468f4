package unnamed;

import android.graphics.Paint;

/**
 * Shadow colours and paint for ShaderEffect steps: a gradient from startColor through middleColor
 * to endColor at colorStops. colorBuffer is the shared scratch array the steps fill with them.
 */
public final class GradientState {
    public static final int[] colorBuffer = new int[3];
    public static final float[] colorStops = {0.0f, 0.5f, 1.0f};
    public int startColor;
    public int middleColor;
    public int endColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
