/*
 * Creates views by name for layout inflation: five create methods return AppCompat subclasses of
 * standard widgets, and createViewByPrefix loads any other View class reflectively from a prefix
 * plus the name. Constructors found that way are cached in the static sConstructorCache keyed by
 * the bare name, so the class lookup happens once per name across all instances. Each attribute
 * array wraps one framework attribute id.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class AppCompatViewInflater {

    /**
     * Matches View's (Context, AttributeSet) constructor, the form layout inflation calls.
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};

    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};

    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {android.R.attr.accessibilityHeading};

    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = {
            android.R.attr.accessibilityPaneTitle
    };

    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {
            android.R.attr.screenReaderFocusable
    };

    /**
     * List of prefixes to look when trying to instantiate a View name in {@link
     * #createViewByPrefix(Context, String, String)}.
     */
    public static final String[] CLASS_PREFIX_LIST = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Cache of view constructors by view name.
     */
    public static final ZQ sConstructorCache = new ZQ();

    /**
     * Arguments passed to the cached view constructors.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context,
                                                                    AttributeSet attrs) {
        return new AppCompatAutoCompleteTextView(context, attrs);
    }

    public AppCompatButton createButton(Context context,
                                        AttributeSet attrs) {
        return new AppCompatButton(context, attrs);
    }

    public AppCompatCheckBox createCheckBox(Context context,
                                            AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public AppCompatRadioButton createRadioButton(Context context,
                                                  AttributeSet attrs) {
        return new AppCompatRadioButton(context, attrs);
    }

    public AppCompatTextView createTextView(Context context,
                                            AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    /**
     * Cache key is the name without prefix, so a name once resolved under one prefix returns that
     * class for any later prefix. Example: "TextView" with "android.widget." loads
     * android.widget.TextView. Any failure (class missing, not a View, no such constructor,
     * constructor throwing) returns null.
     */
    public final View createViewByPrefix(Context context, String name, String prefix) {
        Constructor<? extends View> constructor = (Constructor<? extends View>) sConstructorCache.getOrDefault(name, null);
        try {
            if (constructor == null) {
                // Class not found in the cache, see if it's real, and try to add it
                Class<? extends View> clazz = Class.forName(
                        prefix != null ? (prefix + name) : name,
                        false,
                        context.getClassLoader()).asSubclass(View.class);

                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
                sConstructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            // Arguments come from the constructorArgs field, which the caller must fill with
            // context and attrs beforehand; the context parameter is used only for its class
            // loader.
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            // Return null when the view cannot be created
            return null;
        }
    }
}
