package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.category.AppIconAdapter;

/**
 * An open category dialog on "reload_cat" and "NOTI_CHANGED": the icons are drawn again from the
 * category's current apps (with their notification dots), and the empty-folder icon stands in
 * when there are none.
 */
public final class ReloadReceiver extends BroadcastReceiver {
    public final AppIconAdapter iconAdapter;
    public final NamedEntryList category;
    public final Dialog dialog;
    public final RecyclerView recyclerView;
    public final ImageView placeholder;

    public ReloadReceiver(AppIconAdapter iconAdapter, NamedEntryList category, Dialog dialog, RecyclerView recyclerView, ImageView placeholder) {
        this.iconAdapter = iconAdapter;
        this.category = category;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!dialog.isShowing()) {
            return;
        }
        boolean empty = category.entries.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        placeholder.setVisibility(empty ? View.VISIBLE : View.GONE);
        iconAdapter.notifyDataSetChanged();
    }
}
