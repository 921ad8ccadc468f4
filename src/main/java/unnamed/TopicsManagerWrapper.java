/*
 * Wraps the Android Topics API. create picks an adapter mode from the AdServices extension version
 * and returns null when the device lacks support. getTopics launches the request as a coroutine on
 * the main dispatcher and returns it as a future-style Result.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class TopicsManagerWrapper {
    public final TopicsAdapter adapter;

    public TopicsManagerWrapper(TopicsAdapter adapter) {
        this.adapter = adapter;
    }

    public Result getTopics(TopicsRequest request) {
        Strings.checkParameter(request, "request");
        return FutureConverter.toFuture(CoroutineLauncher.launchAsync(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new GetTopicsTask(this, request, null), 3));
    }

    public static final TopicsManagerWrapper create(Context context) {
        TopicsAdapterImpl impl;
        Strings.checkParameter(context, "context");
        int i = Build.VERSION.SDK_INT;
        AdServicesVersion version = AdServicesVersion.INSTANCE;
        // Below API 30 the version counts as 0. Version 5 or higher gets adapter mode 1 and
        // version 4 gets mode 0; e.g. version 4 on API 33 fails this test and is handled below.
        int supported = (i >= 30 ? version.get() : 0) >= 5 ? 1 : 0;
        if (supported != 0) {
            Object systemService = context.getSystemService(TopicsManager.class);
            Strings.checkExpression(systemService, "context.getSystemService…opicsManager::class.java)");
            impl = new TopicsAdapterImpl((TopicsManager) systemService, 1);
        } else {
            int level = 0;
            if (i >= 30) {
                level = version.get();
            }
            impl = null;
            if (level >= 4) {
                Object systemService2 = context.getSystemService(TopicsManager.class);
                Strings.checkExpression(systemService2, "context.getSystemService…opicsManager::class.java)");
                impl = new TopicsAdapterImpl((TopicsManager) systemService2, 0);
            }
        }
        // Null tells callers that Topics is unavailable, e.g. on API 29 or with an extension
        // version below 4.
        if (impl != null) {
            return new TopicsManagerWrapper(impl);
        }
        return null;
    }
}
