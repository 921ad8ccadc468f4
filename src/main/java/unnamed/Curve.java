package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * A one-dimensional curve through keyframe points; type is the fit (0 spline, 1 linear,
 * 2 constant).
 */
public final class Curve {
    public final CurveFit fit;

    private Curve(CurveFit fit) {
        this.fit = fit;
    }

    public static Curve create(int type, double[] time, double[][] values) {
        return new Curve(CurveFit.get(type, time, values));
    }

    public double getValue(double t) {
        return this.fit.getPos(t, 0);
    }
}
