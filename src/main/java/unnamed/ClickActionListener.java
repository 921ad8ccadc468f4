/*
 * Routes a view click to one of many launcher behaviours chosen by an integer action code, using a
 * target object and an extra payload fixed at construction. onClick switches on the code, casts
 * target and payload to the types that branch expects and calls into the host activity, fragment,
 * adapter or a system service. Both values are untyped, so whoever creates the listener must pair
 * each code with matching types, or the casts throw ClassCastException on tap. Several branches
 * write fields of the target, such as a selected category or a one-shot load flag, and some defer
 * work through a Handler on the current looper.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;
import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.diyfragments.IconPackActivity2;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.fragments.ParallaxWallpaperAdapter;
import zennotec.launcher.jarvis.fragments.StaticWallpaperAdapter;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.media.MediaWidgetActivity;
import zennotec.launcher.jarvis.models.ParallaxModel;
import zennotec.launcher.jarvis.news.NewsAdapter;
import zennotec.launcher.jarvis.news.NewsArticle;
import zennotec.launcher.jarvis.settings.AppPickerActivity;
import zennotec.launcher.jarvis.settings.AppPickerAdapter;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.PremiumThemesActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ShortcutPickerActivity;
import zennotec.launcher.jarvis.settings.ShortcutPickerAdapter;
import zennotec.launcher.jarvis.themes.JarvisTheme;
import zennotec.launcher.jarvis.themes.JarvisThemeAdapter;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The fields are final, so one instance can be set on a view and fire any number of times with the
 * same code, target and payload.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; codes 0 through 27 have their own case, and any other
     * value runs the default connectivity check.
     */
    public final int action;

    /**
     * The object the chosen branch acts on, for example an activity, fragment, adapter, holder,
     * Runnable, Context or LauncherApps; its real type depends on action.
     */
    public final Object target;

    /**
     * Per-action argument, such as a Dialog or PopupWindow to close, a category or letter string,
     * a wallpaper model, a ResolveInfo or a Runnable; it is cast by the branch that uses it.
     */
    public final Object payload;

    /**
     * The parameter order is target, action, payload, which differs from the field order, so
     * callers pass the code in the middle.
     */
    public ClickActionListener(Object target, int action, Object payload) {
      this.action = action;
      this.target = target;
      this.payload = payload;
    }

    /**
     * Reads the three fields into locals and runs exactly one branch, since every case ends with
     * break; a branch whose casts do not match the stored types fails with ClassCastException.
     */
    @Override
    public final void onClick(View paramView) {
      // Loop counter shared by the branches that iterate; it starts at zero on each click, and
      // only one branch runs per click, so no branch sees another's value.
      int i = 0;
      Object cat_name = this.payload;
      Object object2 = this.target;
      // Cases are listed from 27 down to 0 with default first; the order has no effect because
      // every case ends in break.
      switch (this.action) {
          default: {
              // the dialog is only dismissed once a connection is available again
              int containerFlags = WallpaperContainerActivity.DEFAULT_PAGE;
              Context context = (WallpaperContainerActivity)object2;
              // The string is the value of Context.CONNECTIVITY_SERVICE; a null manager skips
              // straight to the toast, so the dialog stays open.
              ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
              if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Connected or still connecting both count as available; with no active network
                // the result is null and control falls through to the toast.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                  ((Dialog)cat_name).dismiss();
                  break;
                }
              }
              // Toast duration 0 is LENGTH_SHORT; the dialog remains shown so the user can tap
              // again to retry.
              Toast.makeText(context, "Internet still unavailable", 0).show();
              break;
          }
          case 27: {
              int containerFlags = WallpaperContainerActivity.DEFAULT_PAGE;
              WallpaperContainerActivity containerActivity = (WallpaperContainerActivity)object2;
              // getClass() results are discarded here and in later branches; the call only makes a
              // null target throw NullPointerException at that point.
              containerActivity.getClass();
              ((Runnable)cat_name).run();
              // The payload runs first, then any animation still attached to the tapped view is
              // stopped.
              paramView.clearAnimation();
              break;
          }
          case 26: {
              //wallpaper item click
              WallpaperAdapter _2 = (WallpaperAdapter)object2;
                _2.getClass();
                int flags = WallpaperActivity.FLAG_NONE;
                WallpaperActivity wallpaperActivity = _2.activity;
                wallpaperActivity.getClass();
                // The press animation plays on the tapped view before the premium check, so the
                // feedback appears even when the premium dialog is shown instead.
                WallpaperActivity.animatePress(paramView);
                // When this returns true the pricing check is bypassed and every item, paid or
                // free, goes on to the apply step.
                boolean enabled = AppUtils.isAlwaysEnabled(wallpaperActivity.activity);
                WallpaperItem wallpaperItem2 = (WallpaperItem)cat_name;
                // Pricing is compared ignoring case, so "Free" or "FREE" also pass; any other
                // value opens the premium dialog and nothing is applied.
                if (!enabled && !wallpaperItem2.pricing.equalsIgnoreCase("free")) {
                  AppUtils.showPremiumDialog(wallpaperActivity.activity);
                } else if (wallpaperActivity.loaded) {
                    // The loaded flag gates the apply step, so a tap while it is false does
                    // nothing more; clearing it before the 300 ms post means a second tap inside
                    // that delay is ignored. The posted UiTask gets code 28 with this adapter and
                    // item.
                    wallpaperActivity.loaded = false;
                    // the generated name is not used
                    char ch[] = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9".toCharArray();
                    StringBuilder stringBuilder = new StringBuilder();
                    Random random = new Random();
                    for (; i < 6; i++) {
                      stringBuilder.append(ch[random.nextInt(ch.length)]);
                    } 
                    stringBuilder.toString().toLowerCase();
                    (new Handler()).postDelayed(new UiTask(_2, 28, wallpaperItem2), 300L);
                } 
                break;
          }
          case 25: {
              //static wallpaper fragment - item click
              StaticWallpaperAdapter _12 = (StaticWallpaperAdapter)object2;
                StaticWallpaperFragment _static = _12.fragment;
                _static.getClass();
                StaticWallpaperFragment.animatePress(paramView);
                // Same premium rule as the adapter branch above: unless always enabled, only items
                // priced "free" in any letter case go further.
                boolean enabled = AppUtils.isAlwaysEnabled(_static.context);
                WallpaperItem wallpaperItem2 = (WallpaperItem)cat_name;
                if (!enabled && !wallpaperItem2.pricing.equalsIgnoreCase("free")) {
                  AppUtils.showPremiumDialog(_static.context);
                } else if (_static.isFirstLoad) {
                    // isFirstLoad is cleared before the 300 ms post, so repeated taps are ignored
                    // while it stays false; the UiTask receives code 23 with this adapter and
                    // item.
                    _static.isFirstLoad = false;
                    // the generated name is not used
                    char ch[] = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9".toCharArray();
                    StringBuilder stringBuilder = new StringBuilder();
                    Random random = new Random();
                    for (; i < 6; i++) {
                      stringBuilder.append(ch[random.nextInt(ch.length)]);
                    } 
                    stringBuilder.toString().toLowerCase();
                    (new Handler()).postDelayed(new UiTask(_12, 23, wallpaperItem2), 300L);
                } 
                break;
          }
          case 24: {
              BaseFragment wallpaperFragment = (StaticWallpaperFragment)object2;
              wallpaperFragment.getClass();
              // The animation plays on the payload ImageView rather than on the tapped view, then
              // the host activity is finished if the fragment is still attached to one.
              StaticWallpaperFragment.animatePress((ImageView)cat_name);
              if (wallpaperFragment.getHostActivity() != null)
                wallpaperFragment.getHostActivity().finish();
              break;
          }
          case 23: {
              ClickableHolder actionHolder2 = (ClickableHolder)object2;
              actionHolder2.getClass();
              ((View.OnClickListener)cat_name).onClick(paramView);
              // The wrapped listener runs first, and the holder is told with value 1 only after it
              // returns.
              actionHolder2.notifyClicked(1);
              break;
          }
          case 22: {
              // A null listener makes the tap a no-op; otherwise the listener is cast to the
              // ShortcutPickerActivity itself.
              ShortcutPickListener pickerListener = ((ShortcutPickerAdapter)object2).listener;
                if (pickerListener != null) {
                  ComponentActivity activity2 = (ShortcutPickerActivity)pickerListener;
                  // Explicit CREATE_SHORTCUT intent aimed at the chosen app's activity; the
                  // created shortcut comes back to the picker's onActivityResult under request
                  // code 1001.
                  Intent shortcutIntent = new Intent("android.intent.action.CREATE_SHORTCUT");
                  ActivityInfo activityInfo2 = ((ResolveInfo)cat_name).activityInfo;
                  shortcutIntent.setClassName(activityInfo2.packageName, activityInfo2.name);
                  try {
                    activity2.startActivityForResult(shortcutIntent, 1001);
                  } catch (Exception e) {
                    // Launch failures, such as no matching activity or a SecurityException, are
                    // printed and answered with a short toast instead of crashing the picker.
                    e.printStackTrace();
                    Toast.makeText(activity2, "Could not open shortcut picker", Toast.LENGTH_SHORT).show();
                  } 
                } 
                break;
          }
          case 21: {
              ShortcutPickerActivity shortcutPickerActivity = (ShortcutPickerActivity)object2;
                ShortcutPickerAdapter adapter4 = shortcutPickerActivity.adapter;
                // Linear search for the first shortcut whose label starts with the tapped letter;
                // j becomes -1 when none matches.
                int j = 0;
                while (true) {
                  List shortcuts = adapter4.shortcuts;
                  if (j >= shortcuts.size()) {
                    j = -1;
                    break;
                  }
                  CharSequence label = ((ResolveInfo)shortcuts.get(j)).loadLabel(adapter4.packageManager);
                  // Only the first character is uppercased and compared, so with payload "C" both
                  // "Camera" and "calendar" match, while null or empty labels are skipped; the
                  // payload itself is not uppercased, so it must already be upper case.
                  if (label != null && label.length() > 0
                          && String.valueOf(label.charAt(0)).toUpperCase().equals((String)cat_name)) {
                    break;
                  } 
                  j++;
                } 
                // With no match the list keeps its current scroll position.
                if (j >= 0)
                  shortcutPickerActivity.recyclerView.scrollToPosition(j); 
                break;
          }
          case 20: {
              int defaultFlags = SettingsPage2.defaultFlags;
              SettingsPage2 settingsPage22 = (SettingsPage2)object2;
              settingsPage22.getClass();
              ((Dialog)cat_name).dismiss();
              // The pending flag is set before the accessibility settings screen opens, so it is
              // already true when this page is resumed.
              settingsPage22.doubleTapSyncPending = true;
              settingsPage22.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
              break;
          }
          case 19: {
              String str = PremiumThemesActivity.THEMES_URL;
              PremiumThemesActivity premiumThemesActivity = (PremiumThemesActivity)object2;
                premiumThemesActivity.getClass();
                AppUtils.animateScaleDown(paramView);
                // The selected category is stored on the activity first, and applyFilter runs only
                // after the loop has restyled every tab.
                String selected = premiumThemesActivity.selectedCategory = (String)cat_name;
                while (true) {
                  ArrayList tabViews = premiumThemesActivity.tabViews;
                  // tabViews and categories are walked in parallel by index, so both lists must
                  // share the same order and categories needs at least as many entries as
                  // tabViews.
                  if (i >= tabViews.size()) {
                    break;
                  }
                  TextView textView = (TextView)tabViews.get(i);
                  if (((String)premiumThemesActivity.categories.get(i)).equals(selected)) {
                    textView.setBackground(premiumThemesActivity.createTabBackground());
                    // -1 is opaque white for the selected tab; the unselected colour -1996488705
                    // is 0x88FFFFFF, white at about 53 percent alpha.
                    textView.setTextColor(-1);
                  } else {
                    textView.setBackgroundResource(R.drawable.tab_unselected_bg);
                    textView.setTextColor(-1996488705);
                  }
                  i++;
                } 
                premiumThemesActivity.applyFilter();
                break;
          }
          case 18: {
              ParallaxWallpaperFragment componentActivity = ((ParallaxWallpaperAdapter)object2).fragment;
                // Records the thumbnail of the last opened parallax wallpaper in the private
                // "orbit_parallax_unlocks" file; apply() updates memory at once and writes to disk
                // asynchronously.
                SharedPreferences.Editor editor5 = componentActivity.context.getSharedPreferences("orbit_parallax_unlocks", 0).edit();
                ParallaxModel parallaxModel2 = (ParallaxModel)cat_name;
                editor5.putString("last_parallax_thumb", parallaxModel2.getThumbnailPath()).apply();
                // The preview receives the original image, depth map, thumbnail, paid flag and id
                // as extras; this branch launches through the fragment's launchPreview, while
                // action 16 starts the same preview directly.
                Intent intent5 = new Intent(componentActivity.context, ParallaxPreviewActivity.class);
                intent5.putExtra("original", parallaxModel2.getOriginalPath());
                intent5.putExtra("depth", parallaxModel2.getDepthPath());
                intent5.putExtra("thumb", parallaxModel2.getThumbnailPath());
                intent5.putExtra("is_paid", parallaxModel2.isPaid());
                intent5.putExtra("id", parallaxModel2.getId());
                componentActivity.launchPreview(intent5);
                break;
          }
          case 17: {
              ParallaxWallpaperFragment parallaxCategoryFragment = (ParallaxWallpaperFragment)object2;
                // selectedCategory is assigned before the chips are restyled and the list is
                // filtered by the same value.
                String category = parallaxCategoryFragment.selectedCategory = (String)cat_name;
                parallaxCategoryFragment.styleCategoryChips();
                parallaxCategoryFragment.filterByCategory(category);
                break;
          }
          case 16: {
              zennotec.launcher.jarvis.activities.WallpaperAdapter adapter = (zennotec.launcher.jarvis.activities.WallpaperAdapter)object2;
                adapter.getClass();
                String str = ParallaxWallpaperActivity.PARALLAX_LIST_URL;
                ParallaxWallpaperActivity componentActivity = adapter.activity;
                // Same thumbnail record and extras as action 18, but the intent is built from the
                // activity's context field and started with startActivity.
                SharedPreferences.Editor editor = componentActivity.getSharedPreferences("orbit_parallax_unlocks", 0).edit();
                ParallaxModel modelParallaxWallpaper = (ParallaxModel)cat_name;
                editor.putString("last_parallax_thumb", modelParallaxWallpaper.getThumbnailPath()).apply();
                Intent intent = new Intent(componentActivity.activity, ParallaxPreviewActivity.class);
                intent.putExtra("original", modelParallaxWallpaper.getOriginalPath());
                intent.putExtra("depth", modelParallaxWallpaper.getDepthPath());
                intent.putExtra("thumb", modelParallaxWallpaper.getThumbnailPath());
                intent.putExtra("is_paid", modelParallaxWallpaper.isPaid());
                intent.putExtra("id", modelParallaxWallpaper.getId());
                componentActivity.startActivity(intent);
                break;
          }
          case 15: {
              ParallaxWallpaperActivity category = (ParallaxWallpaperActivity)object2;
                // Activity counterpart of action 17: store the category, restyle the chips, then
                // filter.
                String selected = category.selectedCategory = (String)cat_name;
                category.updateCategoryChips();
                category.filterByCategory(selected);
                break;
          }
          case 14:
              // Delegates to the adapter's static handler with the tapped article and view.
              NewsAdapter.onArticleClick((NewsAdapter)object2, (NewsArticle)cat_name, paramView);
              break;
          case 13: {
              LauncherApps launcherApps = (LauncherApps)object2;
              ShortcutInfo shortcutInfo2 = (ShortcutInfo)cat_name;
              try {
                // Starts the pinned shortcut for the user that owns it, with no source bounds and
                // no options; any exception, for example when the shortcut can no longer be
                // started, is only logged.
                launcherApps.startShortcut(shortcutInfo2.getPackage(), shortcutInfo2.getId(), null, null, shortcutInfo2.getUserHandle());
              } catch (Exception ex) {
                Log.w("ShortcutLaunch", "Failed to launch shortcut", ex);
              }
              // The static popup is dismissed whether or not the launch succeeded; a null
              // reference means no popup is currently held.
              PopupWindow popup = PopupHelper.popup;
              if (popup != null)
                popup.dismiss();
              break;
          }
          case 12: {
              // The target is an AsyncJob2 whose target field holds the media widget activity; the
              // payload list is passed to that activity's music app picker.
              MediaWidgetActivity mediaWidgetActivity = (MediaWidgetActivity)((AsyncJob2)object2).target;
                mediaWidgetActivity.showMusicAppPicker(mediaWidgetActivity.activity, (ArrayList)cat_name);
                break;
          }
          case 11: {
              ItemAdapter adapter3 = (ItemAdapter)object2;
                adapter3.getClass();
                LiveWallpaperFragment liveWallpaperFragment;
                // Opens the live wallpaper preview with path, thumbnail and size extras and
                // expects a result under request code 101.
                Intent intent = new Intent((liveWallpaperFragment = adapter3.fragment).context, LiveWallpaperPreview.class);
                WallpaperItem wallpaperItem = (WallpaperItem)cat_name;
                intent.putExtra("wall_path", wallpaperItem.path);
                intent.putExtra("wall_thum", wallpaperItem.thumbPath);
                intent.putExtra("wall_size", wallpaperItem.size);
                liveWallpaperFragment.startForResult(intent, 101, null);
                break;
          }
          case 10: {
              boolean enabled = JarvisVoiceAssist.isForeground;
              JarvisVoiceAssist voiceAssist = (JarvisVoiceAssist)object2;
                voiceAssist.getClass();
                ((androidx.appcompat.app.AppCompatDialog)cat_name).dismiss();
                // The dialog is closed first, then RECORD_AUDIO is requested; the answer reaches
                // the voice assist activity's permission callback under its requestCode.
                androidx.core.app.ActivityCompat.requestPermissions(voiceAssist, new String[] { "android.permission.RECORD_AUDIO" }, voiceAssist.requestCode);
                break;
          }
          case 9:
              // Delegates to the theme adapter's static handler with the tapped theme and view.
              JarvisThemeAdapter.onThemeItemClick((JarvisThemeAdapter)object2, (JarvisTheme)cat_name, paramView);
              break;
          case 8: {
              // The popup is dismissed only after startActivity returns.
              Intent alarmsIntent = new Intent("android.intent.action.SHOW_ALARMS");
                ((Context)object2).startActivity(alarmsIntent);
                ((PopupWindow)cat_name).dismiss();
                break;
          }
          // Runs the stored action, then closes the popup passed as payload.
          case 7:
              ((Runnable)object2).run();
              ((PopupWindow)cat_name).dismiss();
              break;
          case 6: {
              IconPackActivity2 iconPackActivity = (IconPackActivity2)object2;
                IconPackActivity2 _activity = iconPackActivity.linkedActivity;
                boolean staticFlag = AppUtils.staticFlag;
                // Stores the chosen shape string in the linked activity's app preferences; apply()
                // updates the in-memory values at once, so later reads in the same process see the
                // new shape before the disk write ends.
                MyApplication.getPreferences(_activity).edit().putString("adaptive_shape_string", (String)cat_name).apply();
                // Icons are reloaded before the preview and the shape selectors are refreshed.
                iconPackActivity.reloadIcons();
                iconPackActivity.refreshPreview();
                iconPackActivity.updateShapeViews();
                break;
          }
          case 5: {
              String shortcutIntentUriString = (String)cat_name;
                JarvisHomeFragment homeFragment = (JarvisHomeFragment)object2;
                // Press feedback is applied before parsing, so it shows even when the launch
                // fails.
                AppUtils.applyPressFilter(homeFragment.context, paramView);
                try {
                  // Flags 0 parse the string as a plain intent URI; a malformed string throws
                  // URISyntaxException and reaches the generic catch below.
                  Intent shortcutIntent = Intent.parseUri(shortcutIntentUriString, 0);
                  // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the intent start from a
                  // context that is not an activity.
                  shortcutIntent.addFlags(268435456);
                  homeFragment.context.startActivity(shortcutIntent);
                } catch (SecurityException e) {
                  // On SecurityException the CALL_PHONE state decides the reply: when not granted
                  // (0 means granted) the permission is requested with code 101 and the user is
                  // asked to try again; otherwise the exception message is shown.
                  if (homeFragment.context.checkSelfPermission("android.permission.CALL_PHONE") != 0) {
                    homeFragment.requestPermissionsCompat(101, new String[] { "android.permission.CALL_PHONE" });
                    Toast.makeText(homeFragment.context, "Please allow Call permission and try again", Toast.LENGTH_LONG).show();
                  } else {
                    Toast.makeText(homeFragment.context, "Permission error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                  } 
                } catch (Exception e) {
                  // Any other failure, including an unparsable URI or no matching activity, gets a
                  // generic toast.
                  Toast.makeText(homeFragment.context, "Could not launch shortcut", Toast.LENGTH_SHORT).show();
                } 
                break;
          }
          case 4: {
              AppUtils.animateScaleDown(paramView);
                Context listener = (Context)object2;
                Toast.makeText(listener, listener.getString(R.string.fetching_location), 0).show();
                // The handler receives the EditText to fill plus the fixed arguments 11 and false;
                // the fetch task is started through execute with an empty argument array.
                LocationResultHandler resultHandler = new LocationResultHandler(listener, (EditText)cat_name, 11, false);
                new LocationFetchTask(resultHandler).execute(new Void[0]);
                break;
          }
          case 3: {
              CategoryFragment categoryFragment = (CategoryFragment)object2;
                categoryFragment.getClass();
                ((Dialog)cat_name).dismiss();
                // The calling dialog is closed before the new-category dialog is built; the new
                // one is kept in the fragment's dialog field and gets a dismiss listener with code
                // 0.
                Dialog dialog12 = new Dialog(categoryFragment.context);
                // Feature 1 is FEATURE_NO_TITLE, and it must be requested before setContentView.
                dialog12.requestWindowFeature(1);
                dialog12.setOnDismissListener(new DialogDismissListener(categoryFragment, dialog12, 0));
                categoryFragment.dialog = dialog12;
                AppUtils.getAppTypeface(categoryFragment.context);
                int widthPixels = categoryFragment.context.getResources().getDisplayMetrics().widthPixels;
                int heightPixels = categoryFragment.context.getResources().getDisplayMetrics().heightPixels;
                int accentColor = AppUtils.getAccentColor(categoryFragment.context);
                LinearLayout linearLayout = new LinearLayout(categoryFragment.context);
                linearLayout.setOrientation(1);
                double width = widthPixels;
                // All sizes are fractions of the screen: on a 1080 x 2400 display the padding is
                // 64 px at the sides and 96 px at top and bottom, the corner radius 54 px and the
                // window width 918 px.
                int horizontalPadding = (int)(0.06D * width);
                double height = heightPixels;
                int verticalPadding = (int)(height * 0.04D);
                linearLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor("#0A0A0A"));
                gradientDrawable.setCornerRadius((int)(0.05D * width));
                gradientDrawable.setStroke(2, Color.parseColor("#333333"));
                linearLayout.setBackground(gradientDrawable);
                dialog12.setContentView(linearLayout);
                if (dialog12.getWindow() != null) {
                  // -2 is WRAP_CONTENT, so the height follows the content; the transparent window
                  // background lets the rounded drawable show its corners.
                  dialog12.getWindow().setLayout((int)(width * 0.85D), -2);
                  dialog12.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                } 
                TextView title = new TextView(categoryFragment.context);
                title.setText(R.string.create_new_category_title);
                AppUtils.applyGlobalTextStyle(categoryFragment.context, title);
                // Unit 2 is sp, style 1 is bold and gravity 17 is center.
                title.setTextSize(2, 20.0F);
                title.setTypeface(AppUtils.getAppTypeface(categoryFragment.context), 1);
                title.setGravity(17);
                // Spacing below the title and below the input is 2.5 percent of the height, 60 px
                // on a 2400 px screen.
                int spacing = (int)(0.025D * height);
                title.setPadding(0, 0, 0, spacing);
                linearLayout.addView(title);
                EditText input = new EditText(categoryFragment.context);
                input.setHint(categoryFragment.getStringRes(R.string.collection_name));
                AppUtils.applyGlobalTextStyle(categoryFragment.context, input);
                // -7829368 is 0xFF888888, an opaque mid grey for the hint.
                input.setHintTextColor(-7829368);
                input.setTextSize(2, 16.0F);
                // On 1080 x 2400 the input gets 43 px side and 48 px vertical padding and a 32 px
                // corner radius, which the button reuses.
                int m = (int)(0.04D * width);
                int left = (int)(height * 0.02D);
                input.setPadding(m, left, m, left);
                GradientDrawable back = new GradientDrawable();
                back.setColor(Color.parseColor("#151515"));
                float cornerRadius = (int)(width * 0.03D);
                back.setCornerRadius(cornerRadius);
                input.setBackground(back);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                lp.setMargins(0, 0, 0, spacing);
                input.setLayoutParams(lp);
                linearLayout.addView(input);
                Button btn = new Button(categoryFragment.context);
                btn.setText(categoryFragment.getStringRes(R.string.add_collection));
                AppUtils.applyGlobalTextStyle(categoryFragment.context, btn);
                btn.setTypeface(AppUtils.getAppTypeface(categoryFragment.context), 1);
                btn.setTextSize(2, 16.0F);
                btn.setAllCaps(false);
                GradientDrawable btnBack = new GradientDrawable();
                // The button colour is the accent darkened to 60 percent per channel; an accent of
                // (33, 150, 243) becomes (19, 90, 145) because each product is truncated.
                btnBack.setColor(Color.rgb((int)(Color.red(accentColor) * 0.6D), (int)(Color.green(accentColor) * 0.6D), (int)(Color.blue(accentColor) * 0.6D)));
                btnBack.setCornerRadius(cornerRadius);
                btn.setBackground(btnBack);
                // Vertical button padding is 1.5 percent of the height, 36 px on a 2400 px screen.
                int buttonPadding = (int)(height * 0.015D);
                btn.setPadding(m, buttonPadding, m, buttonPadding);
                // The add button gets a listener with code 3 that holds this fragment, the input
                // field and this dialog.
                btn.setOnClickListener(new ActionClickListener2(categoryFragment, input, dialog12, 3));
                linearLayout.addView(btn);
                // show() comes last, after the whole view tree is attached.
                dialog12.show();
                break;
          }
          case 2: {
              // A null listener makes the tap do nothing; otherwise its target is cast to the
              // AppPickerActivity.
              TaskDispatcher callback = ((AppPickerAdapter)object2).listener;
                if (callback != null) {
                  int defaultPosition = AppPickerActivity.DEFAULT_POSITION;
                  AppPickerActivity pickerActivity = (AppPickerActivity)callback.target;
                  pickerActivity.getClass();
                  ActivityInfo activityInfo = ((ResolveInfo)cat_name).activityInfo;
                  String packageName = activityInfo.packageName;
                  String className = activityInfo.name;
                  AppPickerActivity prefsContext = pickerActivity.activity;
                  SharedPreferences sharedPreferences;
                  if (prefsContext != null) {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefsContext);
                    sharedPreferences.edit();
                  } else {
                    sharedPreferences = null;
                  }
                  if (sharedPreferences != null) {
                    ArrayList list = new ArrayList<>();
                    String saved = sharedPreferences.getString("home_array_new", "NOPREFSAVED");
                    if (saved.matches("NOPREFSAVED")) {
                      new ArrayList<>();
                    } else {
                      try {
                        JSONArray array = new JSONArray(saved);
                        for (; i < array.length(); i++) {
                          list.add(array.getString(i));
                        }
                      } catch (JSONException e) {
                        new ArrayList<>();
                      }
                    }
                  } else {
                    new ArrayList<>();
                  }
                  // Adds the picked package and activity for the current user at the picker's
                  // position, refreshes the dock, then closes the picker.
                  AppUtils.addAppToHome(pickerActivity.activity, packageName, className, android.os.Process.myUserHandle().toString(), true, pickerActivity.position);
                  SettingsRefresher.refreshDock(pickerActivity.activity);
                  pickerActivity.finish();
                }
                break;
          }
          case 1: {
              AppPickerActivity activity1 = (AppPickerActivity)object2;
                AppPickerAdapter adapter = activity1.adapter;
                if (adapter != null) {
                  // getPositionForLetter returns -1 when no entry matches the letter, and the list
                  // then stays where it is; a match is scrolled to the top with zero offset.
                  int position = adapter.getPositionForLetter((String)cat_name);
                  if (position != -1)
                    ((LinearLayoutManager)activity1.recyclerView.getLayoutManager()).scrollToPositionWithOffset(
                          position, 0);
                } 
                break;
          }
          case 0: {
              PressableHolder holder = (PressableHolder)object2;
              holder.getClass();
              // press feedback, the action itself runs after a short delay
              paramView.setScaleX(0.9F);
              paramView.setScaleY(0.9F);
              new Handler().postDelayed(new DelayedPressRunnable(holder, paramView, (PressableItem)cat_name, 0), 100L);
              break;
          }
      } 
    }
}
