package unnamed;

/**
 * Builder of a ComponentRegistry2. A fresh builder has empty connection-spec and interceptor maps
 * and no strategies or generators.
 */
public final class ComponentRegistryBuilder {
    public Object apiKeyStrategy;
    public Object authTokenStrategy;
    public Object diskCacheStrategy;
    public Object connectionSpecs = new EntryMap();
    public Object interceptors = new EntryMap();
    public Object timestampGenerator;
    public Object signatureGenerator;
}
