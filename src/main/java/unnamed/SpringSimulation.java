/*
 * Computes the closed-form state of a damped spring from a starting position, velocity and elapsed
 * time, measured relative to mFinalPosition. The first computeState call checks that a final
 * position is set and derives the decay rates or damped frequency for the current damping ratio;
 * later calls reuse them. Each call then uses the overdamped, critically damped or underdamped
 * formula and writes the result into the single mResult object, which is overwritten on every
 * call.
 */
package unnamed;

public final class SpringSimulation
{
    public double mDampedFreq;
    public double mFinalPosition;
    public double mGammaMinus;
    public double mGammaPlus;
    /**
     * Becomes true after the first computeState; the cached rates are not derived again if the
     * ratio or frequency change afterwards.
     */
    public boolean mInitialized;
    public double mNaturalFreq;
    public double mDampingRatio;
    public final bl mResult;
    public double mValueThreshold;
    public double mVelocityThreshold;
    
    public SpringSimulation() {
        // The natural frequency defaults to sqrt(1500), about 38.73 per second, and a damping
        // ratio of 0.5 makes the default spring underdamped.
        this.mNaturalFreq = Math.sqrt(1500.0);
        this.mDampingRatio = 0.5;
        this.mVelocityThreshold = 0.0;
        this.mValueThreshold = 0.0;
        this.mInitialized = false;
        // Double.MAX_VALUE marks an unset target, and computeState throws until a real final
        // position is given.
        this.mFinalPosition = Double.MAX_VALUE;
        this.mResult = new bl();
    }
    
    public SpringSimulation(final float finalPosition) {
        this.mNaturalFreq = Math.sqrt(1500.0);
        this.mDampingRatio = 0.5;
        this.mVelocityThreshold = 0.0;
        this.mValueThreshold = 0.0;
        this.mInitialized = false;
        this.mFinalPosition = finalPosition;
        this.mResult = new bl();
    }
    
    public final bl computeState(final double position, final double velocity, final long elapsedMs) {
        // Derive the damping constants once, on first use
        if (!this.mInitialized) {
            if (this.mFinalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            final double ratio = this.mDampingRatio;
            if (ratio > 1.0) {
                final double freq = this.mNaturalFreq;
                final double decay = -ratio * freq;
                // Overdamped rates are -ζω ± ω√(ζ²−1), and both are negative. For example, ζ = 2
                // and ω = 10 give -20 ± 17.32, so about -2.68 and -37.32.
                final double sqrt = Math.sqrt(ratio * ratio - 1.0);
                final double scale = this.mNaturalFreq;
                this.mGammaPlus = decay + sqrt * scale;
                final double ratioMinus = this.mDampingRatio;
                final double freqMinus = this.mNaturalFreq;
                this.mGammaMinus = -ratioMinus * freqMinus - Math.sqrt(ratioMinus * ratioMinus - 1.0) * freqMinus;
            }
            else if (ratio >= 0.0 && ratio < 1.0) {
                final double freqDamped = this.mNaturalFreq;
                // Underdamped frequency is ω√(1−ζ²); with the defaults, 38.73 × √0.75 ≈ 33.54. A
                // ratio of exactly 1 derives nothing here.
                this.mDampedFreq = freqDamped * Math.sqrt(1.0 - ratio * ratio);
            }
            this.mInitialized = true;
        }
        // Converts milliseconds to seconds to match the per-second rates.
        final double deltaT = elapsedMs / 1000.0;
        // The formulas work on displacement from rest, and the final position is added back at the
        // end.
        final double displacement = position - this.mFinalPosition;
        final double ratio = this.mDampingRatio;
        double newPosition;
        double newVelocity;
        if (ratio > 1.0) {
            // Overdamped
            final double gammaMinus = this.mGammaMinus;
            final double gammaPlus = this.mGammaPlus;
            // The two coefficients sum to displacement, so at deltaT 0 the position equals the
            // input; they are also chosen so that the starting velocity matches.
            final double coeffMinus = displacement - (gammaMinus * displacement - velocity) / (gammaMinus - gammaPlus);
            final double coeffPlus = (displacement * gammaMinus - velocity) / (gammaMinus - gammaPlus);
            final double expMinus = Math.pow(Math.E, gammaMinus * deltaT);
            newPosition = coeffMinus * expMinus + coeffPlus * Math.pow(Math.E, this.mGammaPlus * deltaT);
            final double rateMinus = this.mGammaMinus;
            final double expRateMinus = Math.pow(Math.E, rateMinus * deltaT);
            newVelocity = coeffMinus * rateMinus * expRateMinus + coeffPlus * this.mGammaPlus * Math.pow(Math.E, this.mGammaPlus * deltaT);
        }
        else if (ratio == 1.0) {
            // Critically damped
            final double freq = this.mNaturalFreq;
            // At deltaT 0 the position is displacement and the velocity is coeff − ω·displacement,
            // which equals the input velocity.
            final double coeff = velocity + freq * displacement;
            final double linear = displacement + coeff * deltaT;
            newPosition = linear * Math.pow(Math.E, -freq * deltaT);
            final double decayed = linear * Math.pow(Math.E, -this.mNaturalFreq * deltaT);
            final double freqVelocity = this.mNaturalFreq;
            newVelocity = coeff * Math.pow(Math.E, -freqVelocity * deltaT) + decayed * -freqVelocity;
        }
        else {
            // Underdamped
            final double invDampedFreq = 1.0 / this.mDampedFreq;
            final double freq = this.mNaturalFreq;
            // The sine coefficient (v + ζω·x)/ωd makes the starting velocity match; the velocity
            // below is the derivative of the decaying envelope times the oscillation.
            final double coeffSin = invDampedFreq * (velocity + ratio * freq * displacement);
            final double envelope = Math.pow(Math.E, -this.mDampingRatio * freq * deltaT);
            final double dampedFreq = this.mDampedFreq;
            newPosition = envelope * (displacement * Math.cos(dampedFreq * deltaT) + coeffSin * Math.sin(dampedFreq * deltaT));
            final double freqVelocity = this.mNaturalFreq;
            final double ratioVelocity = this.mDampingRatio;
            final double envelopeVelocity = Math.pow(Math.E, -ratioVelocity * freqVelocity * deltaT);
            final double dampedFreqVelocity = this.mDampedFreq;
            final double oscillation = (-dampedFreqVelocity * displacement * Math.sin(dampedFreqVelocity * deltaT) + coeffSin * this.mDampedFreq * Math.cos(this.mDampedFreq * deltaT)) * envelopeVelocity;
            final double freqDecay = this.mNaturalFreq;
            newVelocity = oscillation + newPosition * -freqDecay * this.mDampingRatio;
        }
        final bl mResult = this.mResult;
        // Results are cast to float, and the same mResult instance comes back each time, so
        // callers must copy a and b before calling again.
        mResult.a = (float)(this.mFinalPosition + newPosition);
        mResult.b = (float)newVelocity;
        return mResult;
    }
}
