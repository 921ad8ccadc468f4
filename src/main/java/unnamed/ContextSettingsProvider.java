/*
 * Builds a new AdExposureTracker on each get call from the ContextHolder's current context and the
 * f field of whatever settings object the Oq0 returns at that moment; nothing is cached between
 * calls.
 */
package unnamed;

import android.content.Context;

public final class ContextSettingsProvider implements ZR0 {
    public final ContextSupplier contextProvider;
    public final ContextSupplier settingsProvider;

    public ContextSettingsProvider(ContextHolder contextHolder, Oq0 oq0) {
        this.contextProvider = contextHolder;
        this.settingsProvider = oq0;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextProvider).getContext();
        hE0 settings = ((Oq0) this.settingsProvider).a();
        return new AdExposureTracker(context, settings.f);
    }
}
