package unnamed;

/** A provider of the ads SDK's dependency graph. */
public interface dS0 {
    Object zzb();
}
