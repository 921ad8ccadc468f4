/*
 * A plain holder: the constructor copies each collaborator an ad preload works with into a final
 * field, and the class runs nothing itself, so whatever performs the preload reads these fields.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Preloads an ad of one size ahead of its use. */
public final class PreloadTask {
    public final Context context;
    public final Executor executor;
    public final AdSizeParcel size;
    public final AdComponentFactory componentFactory;
    public final ContentManager contentManager;
    public final AdClickForwarder clickForwarder;
    public final RequestTimer timer;
    public final EventReporter reporter;

    /**
     * No argument is checked, so a null passed here is kept as is and only fails where that field
     * is later used.
     */
    public PreloadTask(Context context, Executor executor, AdSizeParcel size, AdComponentFactory componentFactory, ContentManager contentManager, AdClickForwarder clickForwarder, RequestTimer timer, EventReporter reporter) {
        this.context = context;
        this.executor = executor;
        this.size = size;
        this.componentFactory = componentFactory;
        this.contentManager = contentManager;
        this.clickForwarder = clickForwarder;
        this.timer = timer;
        this.reporter = reporter;
    }
}
