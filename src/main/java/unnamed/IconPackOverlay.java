package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * The icon pack being read by the icon editor: the pack's resources and its appfilter map from
 * "ComponentInfo{pkg/cls}" to drawable name. init() forgets the pack so the next pack is loaded.
 */
public final class IconPackOverlay {
    public static boolean loaded;
    public static String loadedPack;
    public static HashMap<String, String> iconMap = new HashMap<>();
    public static Resources iconPackResources;

    private IconPackOverlay() {
    }

    public static void init() {
        loaded = false;
        loadedPack = null;
        iconMap = new HashMap<>();
        iconPackResources = null;
    }

    /** Reads the pack's resources and its appfilter.xml; a pack that cannot be read stays unloaded. */
    public static void load(Context context, String pack) {
        init();
        try {
            iconPackResources = context.getPackageManager().getResourcesForApplication(pack);
        } catch (Exception e) {
            return;
        }
        try {
            int xmlId = iconPackResources.getIdentifier("appfilter", "xml", pack);
            if (xmlId != 0) {
                XmlResourceParser parser = iconPackResources.getXml(xmlId);
                try {
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null) {
                            iconMap.put(component, drawable);
                        }
                    }
                }
                } finally {
                    parser.close();
                }
            }
        } catch (Exception e) {
            // A broken appfilter leaves the entries read so far.
        }
        loadedPack = pack;
        loaded = true;
    }

    /** The pack's icon for the activity, or fallback when the pack has none. */
    public static Drawable getIconDrawable(Context context, String pack, String packageName, String className, Drawable fallback) {
        if (!loaded || !pack.equals(loadedPack)) {
            load(context, pack);
        }
        if (!loaded) {
            return fallback;
        }
        String name = iconMap.get("ComponentInfo{" + packageName + "/" + className + "}");
        if (name == null) {
            return fallback;
        }
        int id = iconPackResources.getIdentifier(name, "drawable", pack);
        if (id == 0) {
            return fallback;
        }
        try {
            return iconPackResources.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }
}
