package unnamed;

/** Told that the ads SDK's script engine finished loading. */
public interface EngineLoadListener {
    void zza();
}
