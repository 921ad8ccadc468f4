package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local broadcasts of several screens; kind tells them apart. Kind 5: "apply_theme_widget_page"
 * restyles the widget page.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public NotificationReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 5:
                ((WidgetPageFragment) owner).applyLayout();
                return;
            case 3:
                // "NOTI_CHANGED" for an open folder: the dot of the named app follows its state.
                ((FolderFragment) owner).refreshBadge(intent.getStringExtra("NOTI_PACKAGE_NAME"));
                return;
            case 4: {
                // MyAccService's "do_stuff": the home swipe-down opens the notification shade,
                // the double tap on the home locks the screen.
                android.accessibilityservice.AccessibilityService service = (android.accessibilityservice.AccessibilityService) owner;
                String key = intent.getStringExtra("key");
                if ("notification".equals(key)) {
                    service.performGlobalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                } else if ("lock".equals(key)) {
                    service.performGlobalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                }
                return;
            }
            default:
                return;
        }
    }
}
