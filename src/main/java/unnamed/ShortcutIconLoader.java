package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads an icon for a shortcut. Kind 1 is a home slot: first the shortcut's entry parts, then its
 * image view and its intent URI; the icon is that of the app the shortcut opens.
 */
public final class ShortcutIconLoader implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ShortcutIconLoader(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                JarvisHomeFragment fragment = (JarvisHomeFragment) owner;
                Context context = fragment.context;
                ImageView imageView = (ImageView) second;
                if (context == null) {
                    return;
                }
                String packageName = null;
                try {
                    Intent intent = Intent.parseUri((String) third, 0);
                    ComponentName component = intent.getComponent();
                    packageName = component != null ? component.getPackageName() : intent.getPackage();
                } catch (Exception e) {
                    // Not an intent URI: no icon.
                }
                if (packageName == null) {
                    return;
                }
                try {
                    Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
                    if (AppUtils.isLineIconsMode(context)) {
                        icon = IconTinter.tint(AppUtils.getColor2(context), context, icon, (String) third);
                    }
                    imageView.setImageDrawable(icon);
                } catch (PackageManager.NameNotFoundException e) {
                    // The app is gone: the slot keeps its empty image.
                }
                return;
            }
            case 4:
                // A parallax theme: owner is the ThemeManager, then the context and the original
                // and depth image URLs.
                zennotec.launcher.jarvis.themes.ThemeManager.downloadParallaxImages((zennotec.launcher.jarvis.themes.ThemeManager) owner, (Context) first, (String) second, (String) third);
                return;
            default:
                return;
        }
    }
}
