/*
 * Its only constructor hands the LabeledConfig default instance to VP0, the builder base.
 */
package unnamed;

/** Builder of LabeledConfig. */
public final class aP0 extends VP0 {
    public aP0(LabeledConfig defaultInstance) {
        super(defaultInstance);
    }
}
