package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Icon-sync mode of the home page: an app's icon in the home colour, as a bitmap drawable. Null
 * when the app is not installed.
 */
public final class IconBitmapLoader {
    private IconBitmapLoader() {
    }

    public static BitmapDrawable createIconDrawable(Context context, int color, String packageName) {
        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        Drawable tinted = IconTinter.tint(color, context, icon, packageName);
        if (tinted instanceof BitmapDrawable) {
            return (BitmapDrawable) tinted;
        }
        Bitmap bitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        tinted.setBounds(0, 0, 192, 192);
        tinted.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
