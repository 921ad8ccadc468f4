package unnamed;

/** Provides the settings of the current ad request. */
public final class Oq0 implements ContextSupplier {
    public final hE0 settings;

    public Oq0(hE0 settings) {
        this.settings = settings;
    }

    public final hE0 a() {
        return this.settings;
    }

    @Override
    public final Object get() {
        return a();
    }
}
