/*
 * Gathers several unrelated callbacks in one class, and the integer mode fixed at construction
 * picks the behaviour inside each one. The callbacks are a cursor row check, a dispatch method b,
 * system-bar inset padding, and failure and error listeners that do nothing. The preset instances
 * HANDLER_6 to HANDLER_10 carry the modes that b switches on, so callers can share them rather
 * than build new ones.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.settings.SettingsPage;
import zennotec.launcher.jarvis.settings.ThemeActivity;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.settings.UnreadNotificationBadge;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnFailureListener;

public final class CallbackDispatcher implements DatabaseFunction, OnApplyWindowInsetsListener, OnFailureListener, Response.ErrorListener {
    public static final CallbackDispatcher HANDLER_6 = new CallbackDispatcher(6);
    public static final CallbackDispatcher HANDLER_7 = new CallbackDispatcher(7);
    public static final CallbackDispatcher HANDLER_8 = new CallbackDispatcher(8);
    public static final CallbackDispatcher HANDLER_9 = new CallbackDispatcher(9);
    public static final CallbackDispatcher HANDLER_10 = new CallbackDispatcher(10);

    public CallbackDispatcher(int i) {
        super();
        this.mode = i;
    }

    /**
     * Read by each interface method in its own switch, so the same number can mean different
     * things in b and in onApplyWindowInsets.
     */
    public final int mode;

    @Override
    public void onFailure(final Exception ex) {
    }

    @Override
    public final Object apply(final Object o) {
        // Returns a boxed Boolean that is true when the cursor has at least one row; an empty
        // cursor gives false.
        return (Object) (((Cursor) o).getCount() > 0);
    }

    public final void b(final xW xw, final zW zw) {
        // Modes 6, 7 and 8 pass the second argument on to three different methods; mode 9 and
        // every other mode, including 10, call methods that take no argument.
        switch (this.mode) {
            case 6: {
                xw.e(zw);
                return;
            }
            case 7: {
                xw.d(zw);
                return;
            }
            case 8: {
                xw.f(zw);
                return;
            }
            case 9: {
                xw.b();
                return;
            }
            default: {
                xw.c();
                return;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        Insets f = null;
        // Every branch pads the view by the system-bar insets and returns CONSUMED, so the insets
        // go no further down the view tree; modes other than 1, 2, 4 and 12 use the default
        // branch.
        switch (this.mode) {
            default: {
                int default_VALUE = WallpaperActivity.FLAG_NONE;
                f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 1: {
                int zero_CONSTANT = SettingsPage.ZERO_CONSTANT;
                f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 2: {
                f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 12: {
                int default_VALUE = UnreadNotificationBadge.DEFAULT_VALUE;
                f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 4: {
                int flag_NONE = ThemeActivity.FLAG_NONE;
                f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Mode 4 applies only half the top inset; for example, a 48-pixel status bar gives
                // 24 pixels of top padding.
                view.setPadding(f.left, f.top / 2, f.right, f.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        int default_VALUE = ThemePreviewActivity.DEFAULT_VALUE;
    }
}
