package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on a screen; kind tells the screens apart. Kind 6, the big battery screen, closes it; the
 * other screens (their owners add what they need) close too meanwhile.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressedCallback(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 0 && zennotec.launcher.jarvis.dialer.DialerActivity.allContactsContainer.getVisibility() == android.view.View.VISIBLE) {
            // The dialer: back closes the all-contacts list first.
            androidx.fragment.app.FragmentManager manager = ((zennotec.launcher.jarvis.dialer.DialerActivity) owner).getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
                if (fragment instanceof AllContactsFragment) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            zennotec.launcher.jarvis.dialer.DialerActivity.allContactsContainer.setVisibility(android.view.View.GONE);
            return;
        }
        if (kind == 3 && ((zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist) owner).commandsBox.getVisibility() == android.view.View.VISIBLE) {
            // The voice assistant: back closes the command list first.
            zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist.animateLayout((zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist) owner, false);
            return;
        }
        if (kind == 2 && ((zennotec.launcher.jarvis.settings.HiddenAppsActivity) owner).locked) {
            // The hidden-apps screen: an app was un-hidden, so the drawer, search and home lists
            // take it back, as they drop it when it is hidden (PopupOptionClickListener 1).
            Activity activity = (Activity) owner;
            BroadcastHub.getInstance(activity).sendBroadcast(new android.content.Intent("all_apps_load"));
            SettingsRefresher.refreshLauncher(activity);
            SettingsRefresher.refreshDock(activity);
        }
        ((Activity) owner).finish();
    }
}
