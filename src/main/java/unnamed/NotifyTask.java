/*
 * Runnable that does one of several UI and notification jobs, chosen by kind. Kinds 0 and 1 load
 * an app icon into an image view for a home fragment. Kinds 2 and 3 post a theme or wallpaper
 * notification with an optional downloaded picture. Any other kind publishes freshly loaded app
 * lists to the all-apps screen. The five Object-typed fields are generic slots whose meaning
 * depends on kind, and each branch casts them to the types it expects.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.settings.LiveWallpaperActivity;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.JarvisTheme;
import zennotec.launcher.jarvis.utils.MyFirebaseMessagingService;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.Serializable;
import java.util.ArrayList;

public final class NotifyTask implements Runnable {
    /**
     * 0 and 1 load an icon, 2 posts a theme notification, 3 posts a wallpaper notification, and
     * any other value refreshes the app lists.
     */
    public final int kind;
    /**
     * Holds the home fragment for kinds 0 and 1, the messaging service for 2 and 3, and the full
     * app list for the default kind.
     */
    public final Object source;
    /**
     * Holds the package name for kinds 0 and 1, the image URL for 2 and 3, and otherwise the app
     * list that fills the shown lists.
     */
    public final Serializable payload;
    /**
     * Holds the image view for kinds 0 and 1, the theme for 2, the notification title for 3, and
     * the progress bar for the default kind.
     */
    public final Object target;
    /**
     * Holds the class name for kinds 0 and 1, the notification title for 2, the wallpaper type for
     * 3, and the content container for the default kind.
     */
    public final Object title;
    /**
     * Holds the user handle for kinds 0 and 1, the notification body for 2 and 3, and the Context
     * for the default kind.
     */
    public final Object body;

    /**
     * Fixes kind 2; the theme goes to target and the title string to title.
     */
    public NotifyTask(MyFirebaseMessagingService source, String payload, JarvisTheme target, String title, String body) {
        kind = 2;
        this.source = source;
        this.payload = payload;
        this.target = target;
        this.title = title;
        this.body = body;
    }

    /**
     * Parameters take title before target, the reverse of the five-argument constructor, so
     * callers must pass values in this order for their kind.
     */
    public NotifyTask(Object source, Serializable payload, Object title, Object target, Object body, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.title = title;
        this.target = target;
        this.body = body;
    }

    @Override
    public final void run() {
        Object obj1 = this.target;
        Object obj2 = this.source;
        Object obj3 = this.body;
        Object obj4 = this.title;
        Object obj5 = this.payload;
        switch (this.kind) {
            case 0: {
                // Load an app icon into a shapeable image view
                JarvisHomeFragment fragment = (JarvisHomeFragment) obj2;
                // Nothing is loaded unless isAttached is true and the fragment's context is
                // non-null, so a task that runs in either other state does nothing.
                if (fragment.isAttached()) {
                    Context ctx = fragment.context;
                    if (ctx != null) {
                        String tvString = fragment.homeLabelText;
                        String pkg = (String) obj5;
                        String cls = (String) obj4;
                        ShapeableImageView imageView = (ShapeableImageView) obj1;
                        UserHandle user = (UserHandle) obj3;
                        // The fragment's homeLabelText is passed along with the package, class,
                        // view and user.
                        AppUtils.loadAppIcon(ctx, pkg, cls, tvString, imageView, user);
                    }
                }
                break;
            }
            // Same as kind 0, except that the view is cast to a plain ImageView.
            case 1: {
                // Load an app icon into a plain image view
                JarvisHomeFragment fragment = (JarvisHomeFragment) obj2;
                if (fragment.isAttached()) {
                    Context ctx = fragment.context;
                    if (ctx != null) {
                        String tvString = fragment.homeLabelText;
                        String pkg = (String) obj5;
                        String cls = (String) obj4;
                        ImageView imageView = (ImageView) obj1;
                        UserHandle user = (UserHandle) obj3;
                        AppUtils.loadAppIcon(ctx, pkg, cls, tvString, imageView, user);
                    }
                }
                break;
            }
            case 2: {
                // Theme notification
                JarvisTheme theme = (JarvisTheme) obj1;
                String imageUrl = (String) obj5;
                MyFirebaseMessagingService context = (MyFirebaseMessagingService) obj2;
                String title = (String) obj4;
                String body = (String) obj3;
                int notificationId = MyFirebaseMessagingService.notificationId;
                Bitmap image = null;
                // A null URL skips the download. A download that throws or returns null leaves
                // image null, and the notification is still posted without a picture.
                if (imageUrl != null) {
                    try {
                        Log.d("FCM_DEBUG", "Attempting to download image: ".concat(imageUrl));
                        image = MyFirebaseMessagingService.downloadBitmap(imageUrl);
                        String downloadStatus = image != null ? "success" : "failed";
                        Log.d("FCM_DEBUG", "Image download result: ".concat(downloadStatus));
                    } catch (Exception e) {
                        Log.e("FCM_DEBUG", "Image download failed", e);
                    }
                }
                try {
                    // Any exception from here on is caught and logged, so no notification appears
                    // but run does not throw.
                    NotificationManager nm = (NotificationManager) context.getSystemService("notification");
                    // Creating a channel whose id already exists does not add a second channel, so
                    // this can run on every notification.
                    NotificationChannel channel = new NotificationChannel("jarvis_theme_channel", "Jarvis Themes", NotificationManager.IMPORTANCE_HIGH);
                    nm.createNotificationChannel(channel);
                    Intent intent = new Intent(context, ThemePreviewActivity.class);
                    intent.putExtra("extra_theme", theme);
                    intent.addFlags(335544320);
                    // Using the theme id's hash as request code keeps pending intents for
                    // different themes apart, so one theme's tap does not reuse another theme's
                    // extras. Two notifications for the same theme share the code.
                    PendingIntent pi = PendingIntent.getActivity(context, theme.getId().hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "jarvis_theme_channel");
                    builder.setSmallIcon(R.drawable.ic_notification);

                    // A null title falls back to "New Theme Available" and a null body to "Tap to
                    // preview".
                    String setTitle = title != null ? title : "New Theme Available";
                    builder.setContentTitle(setTitle);

                    String setBody = body != null ? body : "Tap to preview";
                    builder.setContentText(setBody);

                    builder.setAutoCancel(true);
                    builder.setPriority(1);
                    builder.setContentIntent(pi);

                    // When an image exists, the expanded style shows it large with the body as
                    // summary, and it also becomes the large icon.
                    if (image != null) {
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                        style.bigPicture(image);
                        style.setSummaryText(body);
                        builder.setStyle(style);
                        builder.setLargeIcon(image);
                    }
                    // The id is the current time truncated to int, so each post normally gets a
                    // new id and does not replace earlier notifications.
                    nm.notify((int) System.currentTimeMillis(), builder.build());
                    Log.d("FCM_DEBUG", "Notification shown successfully!");
                } catch (Exception e) {
                    Log.e("FCM_DEBUG", "Failed to show notification", e);
                }
                break;
            }
            case 3: {
                // Wallpaper notification
                String wallpaperType = (String) obj4;
                String imageUrl = (String) obj5;
                MyFirebaseMessagingService context = (MyFirebaseMessagingService) obj2;
                String title = (String) obj1;
                String body = (String) obj3;
                int notificationId = MyFirebaseMessagingService.notificationId;
                Bitmap image = null;
                if (imageUrl != null) {
                    try {
                        Log.d("FCM_DEBUG", "Attempting to download image: ".concat(imageUrl));
                        image = MyFirebaseMessagingService.downloadBitmap(imageUrl);
                        String downloadStatus = image != null ? "success" : "failed";
                        Log.d("FCM_DEBUG", "Image download result: ".concat(downloadStatus));
                    } catch (Exception e) {
                        Log.e("FCM_DEBUG", "Image download failed", e);
                    }
                }
                try {
                    NotificationManager nm = (NotificationManager) context.getSystemService("notification");
                    NotificationChannel channel = new NotificationChannel("jarvis_wallpaper_channel", "Jarvis Wallpapers", NotificationManager.IMPORTANCE_HIGH);
                    nm.createNotificationChannel(channel);
                    Class<?> activityClass = LiveWallpaperActivity.class;
                    // Only "parallax", in any letter case, opens the parallax screen; any other
                    // value, e.g. "live", opens the live wallpaper screen.
                    if ("parallax".equalsIgnoreCase(wallpaperType)) {
                        activityClass = ParallaxWallpaperActivity.class;
                    }
                    Intent intent = new Intent(context, activityClass);
                    intent.addFlags(335544320);
                    // Request codes come from the type's hash, so notifications of the same type
                    // share one code. A null type throws here, and the catch below logs it with no
                    // notification posted.
                    PendingIntent pi = PendingIntent.getActivity(context, wallpaperType.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "jarvis_wallpaper_channel");
                    builder.setSmallIcon(R.drawable.ic_notification);

                    // A null title falls back to "New Wallpaper Available" and a null body to "Tap
                    // to explore".
                    String setTitle = title != null ? title : "New Wallpaper Available";
                    builder.setContentTitle(setTitle);

                    String setBody = body != null ? body : "Tap to explore";
                    builder.setContentText(setBody);

                    builder.setAutoCancel(true);
                    builder.setPriority(1);
                    builder.setContentIntent(pi);

                    if (image != null) {
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                        style.bigPicture(image);
                        style.setSummaryText(body);
                        builder.setStyle(style);
                        builder.setLargeIcon(image);
                    }
                    nm.notify((int) System.currentTimeMillis(), builder.build());
                    Log.d("FCM_DEBUG", "Wallpaper notification shown successfully!");
                } catch (Exception e) {
                    Log.e("FCM_DEBUG", "Failed to show wallpaper notification", e);
                }
                break;
            }
            default: {
                // Publish the loaded app lists to the UI
                ArrayList apps = (ArrayList) obj5;
                View loaderProgressBar = (View) obj1;
                View container = (View) obj4;
                Context context = (Context) obj3;
                try {
                    // The full list from the source slot replaces allAppsList, and the payload
                    // list replaces appList and filteredAppsList. The static lists that are null
                    // are skipped, but appList is refilled in every case.
                    ArrayList allAppsList = AllAppsFragment.allAppsList;
                    if (allAppsList != null) {
                        allAppsList.clear();
                        AllAppsFragment.allAppsList.addAll((ArrayList) obj2);
                    }
                    AppEntry2.appList.clear();
                    AppEntry2.appList.addAll(apps);

                    ArrayList filtered = AllAppsFragment.filteredAppsList;
                    if (filtered != null) {
                        filtered.clear();
                        AllAppsFragment.filteredAppsList.addAll(apps);
                    }

                    // The adapter is told the whole data set changed, since the lists were
                    // replaced as a whole.
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = AllAppsFragment.appsAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    container.setVisibility(View.VISIBLE);
                    if (loaderProgressBar != null) {
                        loaderProgressBar.setVisibility(View.GONE);
                    }

                    // The "search_apps_update" broadcast goes out only after every list is filled,
                    // so receivers see the new contents. The dock and launcher refreshes follow
                    // it.
                    Intent intent = new Intent("search_apps_update");
                    BroadcastHub.getInstance(context).sendBroadcast(intent);

                    SettingsRefresher.refreshDock(context);
                    SettingsRefresher.refreshLauncher(context);

                    Log.d("AppsLoader", "Loaded apps (main + clone): " + ((ArrayList) obj2).size());
                } catch (Exception e) {
                    Log.e("PInfo", "Error updating UI with loaded apps", e);
                }
                break;
            }
        }
    }
}
