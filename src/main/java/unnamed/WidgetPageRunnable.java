/*
 * Kind 0 animates optionLayout back to translationY 0 over 100 ms. Any other kind allocates a
 * widget id, records it in pendingWidgetId and launches the system picker. If any step throws, it
 * undoes the allocation, closes the loading dialog and shows an error toast.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.Toast;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

/**
 * The widget page: 0 ends the header's hint bounce; 1 opens the system's widget picker with a new
 * widget id (the answer comes back as request 5).
 */
public final class WidgetPageRunnable implements Runnable {
    public final WidgetPageFragment page;
    public final int kind;

    public WidgetPageRunnable(WidgetPageFragment page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (page.optionLayout != null) {
                page.optionLayout.animate().translationY(0f).setDuration(100).start();
            }
            return;
        }
        // A fragment that is not attached can't start an activity for a result, so the picker is
        // not opened.
        if (!page.isAdded()) {
            return;
        }
        // -1 marks that no id has been allocated yet, so the catch deletes an id only when
        // allocation succeeded.
        int widgetId = -1;
        try {
            widgetId = MyApplication.appWidgetHost.allocateAppWidgetId();
            page.pendingWidgetId = widgetId;
            Intent pick = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
            pick.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            page.startActivityForResult(pick, 5);
        } catch (Exception e) {
            // Releases the id so the host does not keep one with no widget bound. It then clears
            // the pending id and any showing loading dialog before the toast.
            if (widgetId != -1 && MyApplication.appWidgetHost != null) {
                MyApplication.appWidgetHost.deleteAppWidgetId(widgetId);
            }
            page.pendingWidgetId = -1;
            if (page.loadingDialog != null && page.loadingDialog.isShowing()) {
                page.loadingDialog.dismiss();
            }
            Toast.makeText(page.context, R.string.widget_manager_error, Toast.LENGTH_SHORT).show();
        }
    }
}
