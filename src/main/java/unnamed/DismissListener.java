package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

import zennotec.launcher.jarvis.category.CategoryCardAdapter;

/**
 * Closing a category dialog: its reload receiver is unregistered, it leaves the adapter's dialog
 * list, the cards behind it fade back in, and an order changed by dragging is saved.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final CategoryCardAdapter adapter;
    public final Dialog dialog;
    public final ReloadReceiver receiver;
    public final AtomicBoolean changed;
    public final NamedEntryList category;

    public DismissListener(CategoryCardAdapter adapter, Dialog dialog, ReloadReceiver receiver, AtomicBoolean changed, NamedEntryList category) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.receiver = receiver;
        this.changed = changed;
        this.category = category;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        BroadcastHub.getInstance(adapter.context).unregisterReceiver(receiver);
        adapter.dialogs.remove(dialog);
        if (adapter.fadedView != null) {
            adapter.fadedView.animate().alpha(1.0f).setDuration(200L).start();
        }
        if (changed.getAndSet(false) && adapter.swipeHelper != null) {
            ((CategoryFragment) adapter.swipeHelper.target).saveCategoryList();
        }
    }
}
