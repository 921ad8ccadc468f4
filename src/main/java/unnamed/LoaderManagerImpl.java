/*
 * Loader manager tied to a lifecycle holder. At construction it requests its LoaderViewModel from
 * the view-model store. Its string form identifies both itself and the holder by identity hash.
 */
package unnamed;

public final class LoaderManagerImpl extends LoaderManager {
    public final LifecycleHolder owner;

    public LoaderManagerImpl(LifecycleHolder lifecycleHolder, ViewModelStore modelStore) {
        this.owner = lifecycleHolder;
        ModelProvider provider = new ModelProvider(modelStore, LoaderViewModel.FACTORY);
        String canonicalName = LoaderViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed prefix joined with the canonical name. Local and anonymous classes
        // have no canonical name, which is why the null check above rejects them.
        provider.get(LoaderViewModel.class, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    @Override
    public final String toString() {
        // Example output: "LoaderManager{1a2b in MainFragment{3c4d}}", or "LoaderManager{1a2b in
        // null}}" when there is no holder.
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        LifecycleHolder lifecycleHolder = this.owner;
        if (lifecycleHolder == null) {
            sb.append("null");
        } else {
            String simpleName = lifecycleHolder.getClass().getSimpleName();
            if (simpleName.length() > 0) {
                sb.append(simpleName);
            } else {
                String name = lifecycleHolder.getClass().getName();
                // 46 is the '.' character. An anonymous class has an empty simple name, so its
                // binary name is cut after the last dot, for example "com.app.Foo$1" becomes
                // "Foo$1".
                int lastIndexOf = name.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    sb.append(name.substring(lastIndexOf + 1));
                } else {
                    sb.append(name);
                }
            }
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(lifecycleHolder)));
        }
        sb.append("}}");
        return sb.toString();
    }
}
