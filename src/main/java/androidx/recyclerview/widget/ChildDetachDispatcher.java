package androidx.recyclerview.widget;

import android.view.View;

/**
 * Reaches RecyclerView's package-private child-detach dispatch for the app's copy of its child
 * callbacks.
 */
public final class ChildDetachDispatcher {
    private ChildDetachDispatcher() {
    }

    /** Tells recyclerView, its adapter and its listeners that child is being detached. */
    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
