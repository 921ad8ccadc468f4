/*
 * Routes clicks for several unrelated home-screen actions through one listener, choosing the
 * action by mode. The four fields mean different things per mode, so each constructor fills them
 * for the modes whose casts in onClick expect those types. A constructor paired with the wrong
 * mode fails with a ClassCastException on click. Mode 0 dispatches an android:onClick handler by
 * reflection, mode 1 opens a folder fragment, mode 2 replaces a home app entry, modes 3 and 4 save
 * the home title to preferences, and any other mode shows a theme preview dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ThemeActivity;

import com.nex3z.flowlayout.FlowLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AddToHomeListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 are explicit cases, and every other value falls to the
     * theme preview.
     */
    public final int mode;
    /**
     * In mode 0 this starts null and later caches the resolved Method; in other modes it holds a
     * Dialog, FlowLayout or String.
     */
    public Object tertiary;
    /**
     * In mode 0 this becomes the Context that declared the cached method, which is the receiver
     * for invoke.
     */
    public Object extra;
    /**
     * Holds a View, RelativeLayout, Activity or EditText, depending on which constructor ran.
     */
    public final KeyEvent.Callback primary;
    public final Object secondary;

    /**
     * Used for modes 3 and 4, where extra is cast to SettingsNavListener or SettingsPage2
     * respectively.
     */
    public AddToHomeListener(Object extra, EditText editText, SharedPreferences preferences, Dialog dialog, int mode) {
        this.mode = mode;
        this.extra = extra;
        this.primary = editText;
        this.secondary = preferences;
        this.tertiary = dialog;
    }

    /**
     * Used for mode 1, where extra is a JarvisHomeFragment, s a folder name and tertiary a
     * FlowLayout, and for the theme preview, where extra is a ThemeActivity, s a theme name and
     * tertiary a String.
     */
    public AddToHomeListener(Object extra, String s, RelativeLayout layout, Object tertiary, int mode) {
        this.mode = mode;
        this.extra = extra;
        this.secondary = s;
        this.primary = layout;
        this.tertiary = tertiary;
    }

    /**
     * Leaves tertiary and extra null so the first click resolves and caches the handler.
     */
    public AddToHomeListener(View view, String methodName) {
        this.mode = 0;
        this.primary = view;
        this.secondary = methodName;
    }

    /**
     * Stores the three strings for mode 2, which forwards them to AppUtils.replaceHomeAppEntry.
     */
    public AddToHomeListener(Activity activity, String secondary, String tertiary, String extra) {
        this.mode = 2;
        this.primary = activity;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        switch(this.mode) {
            case 0: {
                // Resolves the android:onClick method on the view's context chain once, then caches it
                if(((Method)this.tertiary) == null) {
                    Context context = ((View)this.primary).getContext();
                    // Tries the view's context first, then each base context of a ContextWrapper;
                    // a non-wrapper without the method ends the walk with null, which throws.
                    while(true) {
                        if(context == null) {
                            int id = ((View)this.primary).getId();
                            // An id of -1 means the view has no id, so no resource name is looked
                            // up for the message.
                            String idText = id == -1 ? "" : " with id \'" + ((View)this.primary).getContext().getResources().getResourceEntryName(id) + "\'";
                            throw new IllegalStateException("Could not find method " + ((String)this.secondary) + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + ((View)this.primary).getClass() + idText);
                        }
                        try {
                            if(!context.isRestricted()) {
                                // getMethod sees only public methods, inherited ones included; a
                                // theme wrapper lacking the method throws NoSuchMethodException,
                                // and the walk moves on to its base Activity.
                                Method method = context.getClass().getMethod(((String)this.secondary), View.class);
                                if(method != null) {
                                    // The receiver is cached along with the method, so invoke runs
                                    // on the context that declares it rather than on the view's
                                    // own context.
                                    this.extra = context;
                                    this.tertiary = method;
                                    break;
                                }
                            }
                        }
                        catch(NoSuchMethodException ignored) {
                        }
                        if(context instanceof ContextWrapper) {
                            context = ((ContextWrapper)context).getBaseContext();
                            continue;
                        }
                        context = null;
                    }
                }
                // Both reflection failures become IllegalStateException; for
                // InvocationTargetException, the handler's own exception is kept as the cause.
                try {
                    ((Method)this.tertiary).invoke(((Context)this.extra), view);
                    return;
                }
                catch(IllegalAccessException illegalAccessException) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", illegalAccessException);
                }
                catch(InvocationTargetException invocationTargetException) {
                    throw new IllegalStateException("Could not execute method for android:onClick", invocationTargetException);
                }
            }
            case 1: {
                JarvisHomeFragment homeFragment = (JarvisHomeFragment)this.extra;
                // The press filter runs before the attachment check, so it applies even when no
                // navigation follows.
                AppUtils.applyPressFilter(homeFragment.context, view);
                FolderFragment folderFragment = new FolderFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ARG_FOLDER_NAME", ((String)this.secondary));
                ((Fragment)folderFragment).setArguments(bundle);
                // A detached fragment has no activity or fragment manager, so the whole
                // transaction is skipped in that case.
                if(homeFragment.getActivity() != null && homeFragment.isAdded() && homeFragment.context != null) {
                    FragmentManager fragmentManager = homeFragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.folder_container, folderFragment, null);
                    // Back returns from the folder.
                    transaction.addToBackStack(null);
                    // State loss is not allowed, so this throws if the state has already been saved.
                    transaction.commit();
                    // These static fields are shared by every instance, and they are set only
                    // after a successful commit, so they hold the layouts of the most recently
                    // opened folder.
                    JarvisHomeFragment.spareLayout = (RelativeLayout)this.primary;
                    JarvisHomeFragment.folderFlow = (FlowLayout)this.tertiary;
                    JarvisHomeFragment.animateViewBack(JarvisHomeFragment.swipeCatcher, JarvisHomeFragment.spareLayout, true, JarvisHomeFragment.folderFlow, 30.0f);
                }
                return;
            }
            case 2: {
                String s = (String)this.extra;
                AppUtils.replaceHomeAppEntry((Activity)this.primary, ((String)this.secondary), ((String)this.tertiary), s, false, 0);
                return;
            }
            case 3: {
                EditText et = (EditText)this.primary;
                // Only the length is checked, so whitespace-only text is saved; empty text saves
                // nothing and leaves the dialog open.
                if(et.getText().toString().length() > 0 && !et.getText().toString().equalsIgnoreCase("")) {
                    SharedPreferences.Editor editor = ((SharedPreferences)this.secondary).edit();
                    editor.putString("jarvis_home_text", et.getText().toString());
                    // apply updates the in-memory preferences at once, so setHomeTitle can read
                    // the new text even though the disk write runs asynchronously.
                    editor.apply();
                    SettingsNavListener navListener = (SettingsNavListener)this.extra;
                    JarvisHomeFragment.setHomeTitle(navListener.owner.context);
                    ((Dialog)this.tertiary).dismiss();
                    // Unlike mode 4, mode 3 also finishes the owning activity after the dialog
                    // closes.
                    navListener.owner.finish();
                }
                return;
            }
            case 4: {
                EditText et = (EditText)this.primary;
                // Mode 4 also accepts a null EditText, which it treats like empty text.
                if(et != null && et.getText().toString().length() > 0 && !et.getText().toString().equalsIgnoreCase("")) {
                    SharedPreferences.Editor editor = ((SharedPreferences)this.secondary).edit();
                    editor.putString("jarvis_home_text", et.getText().toString());
                    editor.apply();
                    JarvisHomeFragment.setHomeTitle(((SettingsPage2)this.extra).activity);
                    ((Dialog)this.tertiary).dismiss();
                }
                return;
            }
            default: {
                ThemeActivity themeActivity = (ThemeActivity)this.extra;
                ThemeActivity activity = themeActivity.activity;
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                LinearLayout llPopUp = new LinearLayout(activity);
                llPopUp.setOrientation(1);
                llPopUp.setPadding(40, 40, 40, 40);
                llPopUp.setBackgroundColor(AppUtils.getDimmedColor(((Context)activity), 0.2f));
                ImageView ivPopUp = new ImageView(activity);
                // 0xFFFFFFFF is -1 (MATCH_PARENT); the height is 70% of the screen, e.g. 2000 px
                // gives 2000 * 70 / 100 = 1400.
                LinearLayout.LayoutParams ivPopUpLayoutParams = new LinearLayout.LayoutParams(0xFFFFFFFF, themeActivity.screenHeight * 70 / 100);
                ivPopUpLayoutParams.setMargins(0, 0, 0, 40);
                ivPopUp.setLayoutParams(ivPopUpLayoutParams);
                ivPopUp.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Button btnPopUp = new Button(activity);
                btnPopUp.setText(themeActivity.getString(R.string.apply_string));
                btnPopUp.setAllCaps(false);
                btnPopUp.setLayoutParams(new LinearLayout.LayoutParams(0xFFFFFFFF, -2));
                btnPopUp.setBackgroundColor(AppUtils.getDimmedColor(((Context)activity), 0.5f));
                String themeName = (String)this.secondary;
                // A theme name matching none of the three leaves the preview image empty, but the
                // apply button is still shown.
                if(themeName.equalsIgnoreCase("default_theme")) {
                    ivPopUp.setImageResource(R.drawable.theme_1);
                }
                else if(themeName.equalsIgnoreCase("text_only_theme")) {
                    ivPopUp.setImageResource(R.drawable.theme_2);
                }
                else if(themeName.equalsIgnoreCase("icon_sync_theme")) {
                    ivPopUp.setImageResource(R.drawable.theme_3);
                }
                llPopUp.addView(ivPopUp);
                llPopUp.addView(btnPopUp);
                dialog.setContentView(llPopUp);
                dialog.show();
                Window window = dialog.getWindow();
                if(window != null) {
                    // The width is set after show, at 85% of the display, e.g. 1080 px gives (int)
                    // 918.0 = 918, with wrap-content height.
                    window.setLayout(((int)(activity.getResources().getDisplayMetrics().widthPixels * 0.85)), -2);
                }
                // The apply listener receives the open dialog, the theme name, the String from
                // tertiary and the RelativeLayout from primary.
                btnPopUp.setOnClickListener(new ApplyThemeClickListener(themeActivity, activity, ((String)this.tertiary), themeName, ((RelativeLayout)this.primary), dialog));
            }
        }
    }
}
