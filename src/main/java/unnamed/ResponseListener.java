package unnamed;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/**
 * A server list answer; kind tells the callers apart. Kind 19: the voice assistant's "change
 * wallpaper" reads into payload the wallpapers the user may set (an item not priced "free", in any
 * letter case, needs Prime, as on the wallpaper screens) and has a random one downloaded and set.
 */
public final class ResponseListener implements Response.Listener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ResponseListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onResponse(Object response) {
        ArrayList wallpapers = (ArrayList) payload;
        boolean prime = AppUtils.isAlwaysEnabled((JarvisVoiceAssist) target);
        try {
            JSONArray list = ((JSONObject) response).getJSONArray("msg");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (!prime && !item.optString("wall_price").equalsIgnoreCase("free")) {
                    continue;
                }
                wallpapers.add(new WallpaperItem(item.getString("wall_path"), item.optString("wall_category"), item.optString("wall_thum"),
                        item.optString("wall_price"), item.optString("wall_size"), item.optString("downloads", "0")));
            }
        } catch (Exception e) {
            Log.e("VoiceWallpaper", "Unreadable wallpaper list", e);
        }
        if (!wallpapers.isEmpty()) {
            JarvisVoiceAssist.queueTask((JarvisVoiceAssist) target, (WallpaperItem) wallpapers.get(new Random().nextInt(wallpapers.size())));
        }
    }
}
