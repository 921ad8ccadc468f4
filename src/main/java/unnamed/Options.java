package unnamed;

/**
 * A value of settings of a library merged into VariantHolder (VariantHolder.defaultValue); the
 * library is not identified, so the fields keep the constructor's order.
 */
public final class Options {
    public final int a;
    public final boolean b;
    public final boolean c;
    public final int d;
    public final int e;

    public Options(int a, boolean b, boolean c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
