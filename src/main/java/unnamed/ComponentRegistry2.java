/*
 * Holds a fixed set of request components read from a ComponentRegistryBuilder: key, token and
 * cache strategies, timestamp and signature generators, and two entry maps. DEFAULT is built once
 * from a fresh builder, so it carries whatever the builder starts with.
 */
package unnamed;

public final class ComponentRegistry2 {
    public static final ComponentRegistry2 DEFAULT;
    public final ApiKeyStrategy apiKeyStrategy;
    public final AuthTokenStrategy authTokenStrategy;
    public final DiskCacheStrategy diskCacheStrategy;
    public final EntryMap connectionSpecs;
    public final EntryMap interceptors;
    public final TimestampGenerator timestampGenerator;
    public final SignatureGenerator signatureGenerator;

    static {
        ComponentRegistryBuilder builder = new ComponentRegistryBuilder();
        DEFAULT = new ComponentRegistry2(builder);
    }

    public ComponentRegistry2(ComponentRegistryBuilder builder) {
        this.apiKeyStrategy = (ApiKeyStrategy) builder.apiKeyStrategy;
        this.authTokenStrategy = (AuthTokenStrategy) builder.authTokenStrategy;
        this.diskCacheStrategy = (DiskCacheStrategy) builder.diskCacheStrategy;
        // Both maps are stored as new EntryMap objects made from the builder's maps, not as the
        // builder's own instances.
        EntryMap specs = (EntryMap) builder.connectionSpecs;
        this.connectionSpecs = new EntryMap(specs);
        EntryMap interceptorMap = (EntryMap) builder.interceptors;
        this.interceptors = new EntryMap(interceptorMap);
        this.timestampGenerator = (TimestampGenerator) builder.timestampGenerator;
        this.signatureGenerator = (SignatureGenerator) builder.signatureGenerator;
    }
}
