/*
 * Accessibility service that ignores accessibility events and interrupts, and instead uses the
 * connection lifetime to listen for the "do_stuff" action through BroadcastHub. The receiver is
 * registered once the system connects the service and unregistered in onDestroy before the
 * superclass teardown runs.
 */
package zennotec.launcher.jarvis.recievers;

import android.accessibilityservice.AccessibilityService;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityEvent;

import unnamed.BroadcastHub;
import unnamed.NotificationReceiver;

public class MyAccService extends AccessibilityService {

    /**
     * One receiver instance is shared by registration and unregistration, so both calls refer to
     * the same object.
     */
    public final NotificationReceiver stuffReceiver = new NotificationReceiver(4, this);

    @Override
    public final void onAccessibilityEvent (AccessibilityEvent accessibilityEvent) {
    }

    @Override
    public final void onInterrupt () {
    }

    @Override
    public final void onServiceConnected () {
        System.out.println("onServiceConnected");
        BroadcastHub.getInstance(this).registerReceiver(this.stuffReceiver, new IntentFilter("do_stuff"));
    }

    @Override
    public void onDestroy () {
        BroadcastHub.getInstance(this).unregisterReceiver(this.stuffReceiver);
        super.onDestroy();
    }
}
