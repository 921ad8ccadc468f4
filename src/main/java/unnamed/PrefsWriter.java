package unnamed;

import android.content.Context;

import zennotec.launcher.jarvis.MyApplication;

/** Static helpers shared by several parts of the app. */
public final class PrefsWriter {
    /** The 0-based position of a generated-message method kind numbered from 1. */
    public static int methodIndex(int kind) {
        return kind - 1;
    }

    /** The 0-based position of a generated-message method kind numbered from 1. */
    public static int ordinalOf(int kind) {
        return kind - 1;
    }

    /** Stores a flag in the app's preferences. */
    public static void putBoolean(Context context, String key, boolean value) {
        MyApplication.getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The address of a theme asset: the base address followed by the file name, or null when the
     * unpacked theme has no such file, so the view keeps its default art (ThemeManager skips null).
     */
    public static String resolveAsset(String base, String name) {
        if (base.startsWith("file://") && !new java.io.File(base.substring("file://".length()), name).exists()) {
            return null;
        }
        return base + name;
    }

    public static String t(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder holding the three parts in order. */
    public static StringBuilder joinToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
