/*
 * Defines six preset targets for picking palette colours. Each holds three saturation values and
 * three lightness values, ordered low, middle, high, plus fixed population weights. The
 * constructor fills defaults, and the static block overwrites only some indexes for each preset,
 * so the rest keep those defaults.
 */
package unnamed;

public final class PaletteTarget {
    /**
     * Created in its declaration and changed at the start of the static block, which works because
     * static initializers run in text order.
     */
    public static final PaletteTarget lightVibrant = new PaletteTarget();
    public static final PaletteTarget vibrant;
    public static final PaletteTarget darkVibrant;
    public static final PaletteTarget lightMuted;
    public static final PaletteTarget muted;
    public static final PaletteTarget darkMuted;
    /**
     * Defaults 0, 0.5 and 1 from the constructor; only overwritten indexes change, so darkVibrant
     * lightness ends as 0.0, 0.26, 0.45.
     */
    public final float[] saturationTargets = new float[3];
    public final float[] lightnessTargets = new float[3];
    public final float[] populationWeights;

    static {
        float[] lightness = lightVibrant.lightnessTargets;
        lightness[0] = 0.55F;
        lightness[1] = 0.74F;
        float[] saturation = lightVibrant.saturationTargets;
        saturation[0] = 0.35F;
        saturation[1] = 1.0F;
        PaletteTarget target = new PaletteTarget();
        vibrant = target;
        lightness = target.lightnessTargets;
        lightness[0] = 0.3F;
        lightness[1] = 0.5F;
        lightness[2] = 0.7F;
        saturation = target.saturationTargets;
        saturation[0] = 0.35F;
        saturation[1] = 1.0F;
        target = new PaletteTarget();
        darkVibrant = target;
        lightness = target.lightnessTargets;
        lightness[1] = 0.26F;
        lightness[2] = 0.45F;
        saturation = target.saturationTargets;
        saturation[0] = 0.35F;
        saturation[1] = 1.0F;
        target = new PaletteTarget();
        lightMuted = target;
        lightness = target.lightnessTargets;
        lightness[0] = 0.55F;
        lightness[1] = 0.74F;
        saturation = target.saturationTargets;
        saturation[1] = 0.3F;
        saturation[2] = 0.4F;
        target = new PaletteTarget();
        muted = target;
        lightness = target.lightnessTargets;
        lightness[0] = 0.3F;
        lightness[1] = 0.5F;
        lightness[2] = 0.7F;
        saturation = target.saturationTargets;
        saturation[1] = 0.3F;
        saturation[2] = 0.4F;
        target = new PaletteTarget();
        darkMuted = target;
        lightness = target.lightnessTargets;
        lightness[1] = 0.26F;
        lightness[2] = 0.45F;
        saturation = target.saturationTargets;
        saturation[1] = 0.3F;
        saturation[2] = 0.4F;
    }

    public PaletteTarget() {
        float[] saturation = this.saturationTargets;
        saturation[0] = 0.0F;
        saturation[1] = 0.5F;
        saturation[2] = 1.0F;
        float[] lightness = this.lightnessTargets;
        lightness[0] = 0.0F;
        lightness[1] = 0.5F;
        lightness[2] = 1.0F;
        // Three weights of 0.24, 0.52 and 0.24, which sum to 1.0.
        float[] weights = new float[3];
        weights[0] = 0.24F;
        weights[1] = 0.52F;
        weights[2] = 0.24F;
        this.populationWeights = weights;
    }
}
