package zennotec.launcher.jarvis.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import unnamed.NotifyTask;
import zennotec.launcher.jarvis.themes.JarvisTheme;

/**
 * Receives the app's push messages (topics "new_themes" and "all_users"). A theme message (data
 * theme_data and/or theme_id, theme_name) posts a notification that opens the theme preview; a
 * wallpaper message (data wallpaper_type: "parallax" or a live type) posts one that opens the
 * parallax or live wallpaper list. Title, body and image come from the notification part, else from
 * the data keys title, body and image. NotifyTask posts them on a thread of its own, since it
 * downloads the image first.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /** Read by NotifyTask; each notification is posted under its own time-based id. */
    public static int notificationId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.get("body");
        String imageUrl = data.get("image");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            if (notification.getTitle() != null) {
                title = notification.getTitle();
            }
            if (notification.getBody() != null) {
                body = notification.getBody();
            }
            if (notification.getImageUrl() != null) {
                imageUrl = notification.getImageUrl().toString();
            }
        }
        Log.d("FCM_DEBUG", "Message received, data: " + data);
        if (data.containsKey("theme_data") || data.containsKey("theme_id")) {
            JarvisTheme theme = new JarvisTheme();
            try {
                if (data.get("theme_data") != null) {
                    theme = new Gson().fromJson(data.get("theme_data"), JarvisTheme.class);
                    if (theme == null) theme = new JarvisTheme();
                }
            } catch (RuntimeException e) {
                Log.e("FCM_DEBUG", "Bad theme_data", e);
                return;
            }
            if (data.get("theme_id") != null) {
                theme.setId(data.get("theme_id"));
            }
            if (data.get("theme_name") != null) {
                theme.setName(data.get("theme_name"));
            }
            if (theme.getId() != null) {
                new Thread(new NotifyTask(this, imageUrl, theme, title, body)).start();
            }
        } else if (data.get("wallpaper_type") != null) {
            new Thread(new NotifyTask(this, imageUrl, data.get("wallpaper_type"), title, body, 3)).start();
        }
    }

    /** Fetches an image for a notification; null when it cannot be had. */
    public static Bitmap downloadBitmap(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("FCM_DEBUG", "Image download failed: " + imageUrl, e);
            return null;
        }
    }
}
