package unnamed;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Date;

/**
 * One launchable activity of the app drawer, for one user profile. The drawer loader fills every
 * field; the two shortcut flags mark the settings and DIY entries it adds in front of the apps.
 */
public class AppEntry2 {
    /** The drawer's current list, replaced after every load. */
    public static final ArrayList appList = new ArrayList();

    public String label;
    public String lowerLabel;
    public String packageName;
    public String className;
    public Drawable icon;
    public Date installTime;
    public UserHandle userHandle;
    public boolean isSettingsShortcut;
    public boolean isDiyShortcut;
    public boolean selected;
}
