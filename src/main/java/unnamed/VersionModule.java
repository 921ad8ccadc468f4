package unnamed;

/** Supplies the version info of the ads SDK. */
public final class VersionModule implements ContextSupplier {
    public final VersionInfo versionInfo;

    public VersionModule(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public final Object get() {
        return this.versionInfo;
    }
}
