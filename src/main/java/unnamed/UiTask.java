/*
 * Runs one small job chosen by taskId. Each job casts target and payload to the types that job
 * expects and then acts on them. Most branches push results into views, dialogs or adapters.
 * Others forward to library callbacks, finish a scheduled job, complete a download task, send an
 * install report over HTTP, or turn weather JSON into text and stored preferences. Three larger
 * jobs are private helpers that read the same two fields: updateWeatherWidget (13), loadAppList
 * (20) and parseWeatherForecast (26). Some jobs chain further work: branch 8 filters apps and
 * posts a branch 9 task to the UI thread, and loadAppList posts a NotifyTask to a view.
 */
package unnamed;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.UserManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.category.CategoryCardAdapter;
import zennotec.launcher.jarvis.fragments.StaticWallpaperAdapter;
import zennotec.launcher.jarvis.jarviswidgets.WeatherBatteryBig;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import com.android.billingclient.api.ProductDetails;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.messaging.ImageDownload;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All three fields are final, so a task is fixed at construction. Calling run twice repeats that
 * branch's side effects, for example a second HTTP report or a second toast.
 */
public final class UiTask implements Runnable {
    /**
     * Chooses the branch in run. Ids 0 through 28 have their own cases, and any other id falls
     * through to the default weather-text branch, which casts target to TypedDelegate.
     */
    public final /* synthetic */ int taskId;
    /**
     * Each branch casts target to a different type. If an id is paired with the wrong object, the
     * cast throws ClassCastException before any work is done.
     */
    public final Object target;
    /**
     * The private helpers also read this field, together with target, which is why
     * updateWeatherWidget, loadAppList and parseWeatherForecast take no parameters.
     */
    public final Object payload;

    /**
     * The arguments come in the order target, id, payload, as in new UiTask(searchFragment, 9,
     * list) built in branch 8.
     */
    public /* synthetic */ UiTask(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only branch 3 uses this flag. Its starting value of true is what countryMatch receives
        // when the SIM country is "in".
        boolean inIndia = true;
        Object target = this.target;
        Object payload = this.payload;
        switch (this.taskId) {
            case 0:
                // Hands the App Check token result and the listener to
                // AndroidAppCheckTokenProvider.f. Branch 1 does the same for the auth token result
                // through AndroidAuthTokenProvider.c.
                AndroidAppCheckTokenProvider.f((TokenProvider.TokenChangeListener)target, (AppCheckTokenResult)payload);
                return;
            case 1:
                AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener)target, (InternalTokenResult)payload);
                return;
            case 2:
                {
                    // Runs the wrapped Runnable while the guard is held.
                    final Runnable runnable = (Runnable)payload;
                    final ReleasingGuard releasingGuard = (ReleasingGuard)target;
                    releasingGuard.getClass();
                    try {
                        runnable.run();
                    }
                    finally {
                        // The release sits in finally, so the guard is freed even when the
                        // runnable throws. The exception still propagates out of run afterwards.
                        releasingGuard.release();
                    }
                    return;
                }
            case 3:
                {
                    final WindowHost billingAdapter = (WindowHost)target;
                    // A null adapter means there is nothing to update, so the product list is
                    // ignored.
                    if (billingAdapter == null) {
                        return;
                    }
                    // Only the first product is used, and it becomes the sole entry of
                    // instance.products. An empty list throws IndexOutOfBoundsException here.
                    final ProductDetails productInfo = ((List<ProductDetails>)payload).get(0);
                    final NewBillingPage instance = (NewBillingPage)billingAdapter.target;
                    // Returns without touching the views of an activity that is closing or already
                    // destroyed.
                    if (instance.isFinishing() || instance.isDestroyed()) {
                        return;
                    }
                    // The loading view is hidden and the purchase button enabled before the price
                    // is known. The early return for an empty price therefore still leaves the
                    // page usable.
                    instance.loadingView.setVisibility(View.GONE);
                    instance.contentView.setVisibility(View.VISIBLE);
                    instance.purchaseButton.setEnabled(true);
                    instance.products.clear();
                    instance.products.add(productInfo);
                    String price;
                    // Only a one-time-purchase offer yields a price, and that formatted price is
                    // also cached under "in_app_price". A product without such an offer gets "",
                    // and the branch ends at the next check with the button text unchanged.
                    if (productInfo.getOneTimePurchaseOfferDetails() != null) {
                        price = productInfo.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        boolean staticFlag = AppUtils.staticFlag;
                        MyApplication.getPrefs(instance.instance).edit().putString("in_app_price", price).apply();
                    }
                    else {
                        price = "";
                    }
                    if (price.isEmpty()) {
                        return;
                    }
                    final String buttonText = instance.getString(R.string.purchase_premium) + " " + price;
                    instance.purchaseButton.setText((CharSequence)buttonText);
                    final TextView purchaseButton = instance.purchaseButton;
                    // The country check and the disclaimer update run only when the page's context
                    // field is set.
                    if (instance.instance != null) {
                        purchaseButton.setText((CharSequence)(instance.getString(R.string.purchase_premium) + " " + price));
                        final Context billingContext = instance.instance;
                        boolean staticFlag = AppUtils.staticFlag;
                        if (billingContext != null) {
                            try {
                                final TelephonyManager telephonyManager = (TelephonyManager)billingContext.getSystemService("phone");
                                String simCountryIso;
                                if (telephonyManager != null) {
                                    simCountryIso = telephonyManager.getSimCountryIso();
                                }
                                else {
                                    simCountryIso = null;
                                }
                                boolean countryMatch;
                                // The SIM country decides first, compared case-insensitively with
                                // "in". If it is absent or different, the default locale's country
                                // decides. For example, a SIM reporting "us" on a device with
                                // locale en_IN still gives true.
                                if (simCountryIso != null && simCountryIso.equalsIgnoreCase("in")) {
                                    countryMatch = inIndia;
                                }
                                else {
                                    countryMatch = Locale.getDefault().getCountry().equalsIgnoreCase("IN");
                                }
                                inIndia = countryMatch;
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                inIndia = false;
                            }
                        }
                        else {
                            inIndia = false;
                        }
                        if (inIndia) {
                            instance.disclaimerView.setVisibility(View.VISIBLE);
                        }
                        else {
                            // INVISIBLE rather than GONE keeps the disclaimer's space in the
                            // layout, so the page does not shift between the two cases.
                            instance.disclaimerView.setVisibility(View.INVISIBLE);
                        }
                    }
                    return;
                }
            case 4:
                {
                    final WindowHost messageAdapter = (WindowHost)target;
                    if (messageAdapter != null) {
                        // Shows the payload string through the adapter's showError. A null adapter
                        // drops the message.
                        messageAdapter.showError((String)payload);
                    }
                    return;
                }
            case 5:
                {
                    final CategoryFragment categoryFragment = (CategoryFragment)target;
                    final Dialog dialog = (Dialog)payload;
                    // Dismiss errors are swallowed, so the category refresh and the toast below
                    // still run even if the dialog's window is already gone.
                    if (dialog != null) {
                        categoryFragment.getClass();
                        if (dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            }
                            catch (Exception ignored) {}
                        }
                    }
                    categoryFragment.refreshCategories();
                    // The toast appears only while the fragment is attached and has a context.
                    // refreshCategories above runs either way.
                    if (categoryFragment.context != null && categoryFragment.isAdded()) {
                        Toast.makeText(categoryFragment.context, R.string.apps_added, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 6:
                {
                    final CategoryFragment categoryFragment2 = (CategoryFragment)target;
                    // A detached fragment ignores the new list. Otherwise the adapter's items
                    // reference is replaced with the payload list itself, and the whole list is
                    // redrawn.
                    if (categoryFragment2.isAdded()) {
                        final CategoryCardAdapter categoryAdapter = categoryFragment2.categoryAdapter;
                        if (categoryAdapter != null) {
                            categoryAdapter.items = (List)payload;
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            case 7:
                // Applies the adaptive icon shape to the given image view using the context in
                // target.
                AppUtils.applyAdaptiveShape((Context)target, (ShapeableImageView)payload);
                return;
            case 8:
                {
                    final SearchFragment searchFragment = (SearchFragment)target;
                    searchFragment.getClass();
                    // The query is lowercased so it can be compared against each entry's
                    // precomputed lowerLabel.
                    final String lowerCase = ((String)payload).toLowerCase();
                    final ArrayList<AppEntry2> list = new ArrayList<AppEntry2>();
                    final ArrayList allItems = searchFragment.appList;
                    if (allItems != null) {
                        // First pass keeps only labels that start with the query. An empty query
                        // matches every app, because every string starts with "".
                        for (final AppEntry2 appEntry2 : (ArrayList<AppEntry2>)allItems) {
                            if (appEntry2.lowerLabel.startsWith(lowerCase)) {
                                list.add(appEntry2);
                            }
                        }
                        // Substring matches are added only when fewer than four prefix matches
                        // were found. For example, the query "ca" with Calendar, Camera and
                        // Calculator gives three prefix hits, so "Podcast" is appended as well.
                        if (list.size() < 4) {
                            for (final AppEntry2 appEntry3 : (ArrayList<AppEntry2>)searchFragment.appList) {
                                // The contains check stops an app that matched both passes from
                                // being listed twice.
                                if (!list.contains(appEntry3) && appEntry3.lowerLabel.contains(lowerCase)) {
                                    list.add(appEntry3);
                                }
                            }
                        }
                    }
                    // The filtered list is handed to a branch 9 task on the UI thread. If the
                    // fragment has no activity, the result is dropped and the visible list stays
                    // as it was.
                    if (searchFragment.getActivity() != null) {
                        searchFragment.getActivity().runOnUiThread((Runnable)new UiTask(searchFragment, 9, list));
                    }
                    return;
                }
            case 9:
                {
                    final SearchFragment searchFragment2 = (SearchFragment)target;
                    searchFragment2.filteredAppList.clear();
                    searchFragment2.filteredAppList.addAll((ArrayList)payload);
                    // The results container shows only when at least one app matched.
                    searchFragment2.appsSearchContainer.setVisibility(((searchFragment2.filteredAppList.isEmpty() ^ true) ? View.VISIBLE : View.GONE));
                    searchFragment2.appsAdapter.notifyDataSetChanged();
                    return;
                }
            // Sets the payload drawable on the target image view, which clears the image if the
            // payload is null.
            case 10:
                ((ShapeableImageView)target).setImageDrawable((Drawable)payload);
                return;
            case 11:
                {
                    final JarvisHomeFragment jarvisHomeFragment = (JarvisHomeFragment)target;
                    // A detached fragment, or one without a context, discards the payload. Neither
                    // the save under "home_array_new" nor the icon reload happens.
                    if (!jarvisHomeFragment.isAdded() || jarvisHomeFragment.context == null) {
                        return;
                    }
                    jarvisHomeFragment.homeStore.saveList("home_array_new", (ArrayList)payload);
                    jarvisHomeFragment.reloadHomeIcons();
                    return;
                }
            case 12:
                {
                    // Downloads the image and completes the download's task with it or its failure.
                    TaskCompletionSource source = (TaskCompletionSource) payload;
                    // The download runs synchronously on whichever thread runs this task. Any
                    // Exception becomes the task's failure, while an Error is not caught and
                    // leaves the task incomplete.
                    try {
                        source.setResult(((ImageDownload) target).blockingDownload());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                    return;
                }
            case 13:
                // Parses the weather JSON in payload into the home widget held by a
                // WeatherFetchCallback.
                updateWeatherWidget();
                return;
            case 14:
                // Here the callback's own payload field is the fragment, while this task's payload
                // is the Context used to read the saved weather city.
                final HomeWidgetFragment homeWidgetFragment2 = ((CityFetchCallback)target).payload;
                homeWidgetFragment2.cityText.setText((CharSequence)AppUtils.getWeatherCity((Context)payload));
                return;
            case 15:
                final JarvisFragment jarvisFragment = (JarvisFragment) target;
                // Sets the background bitmap first, then reloads the Jarvis icon at the size
                // AppUtils gives for the fragment's context, passing false as the last argument.
                jarvisFragment.backgroundView.setImageBitmap((Bitmap) payload);
                final Context fragmentContext = jarvisFragment.context;
                JarvisHomeFragment.loadJarvisIcon(AppUtils.getJarvisIconSize(fragmentContext), fragmentContext, false);
                return;
            // Shows the payload string directly in the voice assistant's result text.
            case 16:
                ((JarvisVoiceAssist) target).resultText.setText((CharSequence) (String) payload);
                return;
            case 17:
                final VoiceAssistHolder voiceAssistHolder = (VoiceAssistHolder) target;
                voiceAssistHolder.getClass();
                boolean activeFlag = JarvisVoiceAssist.isForeground;
                final JarvisVoiceAssist voiceAssist = voiceAssistHolder.voiceAssist;
                final String reply = (String) payload;
                // The same reply is first typed into the view and then spoken.
                voiceAssist.typeText(reply);
                voiceAssist.speak(reply);
                return;
            // Passing false to jobFinished tells the job scheduler not to reschedule this job.
            case 18:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                return;
            case 19:
                final SharedPreferences sharedPreferences = (SharedPreferences) payload;
                final ConstraintLayout mainLayout = MainActivity.mainLayout;
                target.getClass();
                // If the package lookup below fails, the report sends this default version.
                String calculatedVersion = "1.0";
                try {
                    // The disconnect in the inner finally runs whether the request succeeds, fails
                    // or throws. The outer catch then logs any exception.
                    final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(ServerHosts.url("https://studio.example/api/webhooks/paid-install")).openConnection();
                    try {
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setDoOutput(true);
                    final String packageName = ((MainActivity)target).getPackageName();
                    try {
                        // A failed lookup is ignored, so version stays "1.0".
                        calculatedVersion = ((MainActivity)target).getPackageManager().getPackageInfo(packageName, 0).versionName;
                    }
                    catch (Exception ignored) {}
                    final String country = Locale.getDefault().getCountry();
                    String installer = "Unknown";
                    try {
                        String installingPackageName;
                        // From API 30 the installer comes from InstallSourceInfo. Older releases
                        // use getInstallerPackageName.
                        if (Build.VERSION.SDK_INT >= 30) {
                            installingPackageName = ((MainActivity)target).getPackageManager().getInstallSourceInfo(packageName).getInstallingPackageName();
                        }
                        else {
                            installingPackageName = ((MainActivity)target).getPackageManager().getInstallerPackageName(packageName);
                        }
                        // A missing installer is reported as "Sideloaded/Unknown". An exception in
                        // the lookup keeps the "Unknown" default instead.
                        if (installingPackageName == null) {
                            installer = "Sideloaded/Unknown";
                        }
                        else {
                            installer = installingPackageName;
                        }
                    }
                    catch (Exception ignored) {}
                    // The body is a flat JSON object with four string fields: packageName,
                    // version, country and installer. An example is {"packageName": "a.b",
                    // "version": "1.0", "country": "US", "installer": "Unknown"}.
                    final StringBuilder json = new StringBuilder();
                    json.append("{\"packageName\": \"");
                    json.append(packageName);
                    json.append("\", \"version\": \"");
                    json.append(calculatedVersion);
                    json.append("\", \"country\": \"");
                    json.append(country);
                    json.append("\", \"installer\": \"");
                    json.append(installer);
                    json.append("\"}");
                    final String body = json.toString();
                    final OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        // The body is sent as UTF-8 bytes, matching the declared JSON content
                        // type.
                        final byte[] bytes = body.getBytes("utf-8");
                        outputStream.write(bytes, 0, bytes.length);
                    }
                    catch (final Throwable exception) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                exception.addSuppressed(closeError);
                            }
                        }
                        throw exception;
                    }
                    outputStream.close();
                    // Only a 200 response sets install_tracked. Any other status, or any
                    // exception, leaves the flag unchanged.
                    if (httpURLConnection.getResponseCode() == 200) {
                        sharedPreferences.edit().putBoolean("install_tracked", true).apply();
                        Log.d("ExampleStudio", "Install Ping Sent Successfully!");
                    }
                    }
                    finally {
                        httpURLConnection.disconnect();
                    }
                }
                catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                return;
            case 20:
                // Builds the launcher's app list and sections from the Context in payload.
                loadAppList();
                return;
            case 21:
                ((FontApplier) target).applyTypeface((Typeface) payload);
                return;
            case 22:
                // The WindowHost's own target field holds the settings page that owns the ad
                // container.
                SettingsPage2 settingsPage2 = (SettingsPage2) ((WindowHost) target).target;
                // Existing children are removed first, so the container holds only the newest
                // view.
                if (settingsPage2.nativeAdContainer != null) {
                    settingsPage2.nativeAdContainer.removeAllViews();
                    View parentView = (View) payload;
                    // The view is added fully transparent and then faded to opaque over 300 ms,
                    // slowing down toward the end.
                    parentView.setAlpha(0f);
                    settingsPage2.nativeAdContainer.addView(parentView);
                    parentView.animate()
                            .alpha(1f)
                            .setDuration(300)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                }
                return;
            case 23:
                // Object payload = WallpaperItem item
                StaticWallpaperAdapter ctrl = (StaticWallpaperAdapter) target;
                // Dereferences the adapter so a null target fails here with NullPointerException
                // before the URL is built.
                ctrl.getClass();
                boolean staticFlag = AppUtils.staticFlag;
                // The wallpaper's path is appended to the fixed host to form the request
                // URL.
                String url = ServerHosts.url("https://studio.example/" + ((WallpaperItem) payload).path);
                // The new task is stored in the fragment's loadTask field before it starts, so the
                // fragment keeps a reference to the running load.
                ctrl.fragment.loadTask = new AsyncJob2(ctrl.fragment, 7, url);
                ctrl.fragment.loadTask.execute(new String[0]);
                return;
            case 24:
                // Hands the payload list of themes to the callback in target through
                // ThemeManager.deliverThemes.
                ThemeManager.deliverThemes(
                        (ThemeManager.ThemeCallback) target, (List) payload
                );
                return;
            case 25:
                ThemePreviewActivity activity = (ThemePreviewActivity) target;
                // The loading overlay is hidden before the toast. The toast shows the exception's
                // message, which reads "null" when the exception has none.
                activity.loadingOverlay.setVisibility(View.GONE);
                Toast.makeText(activity.activity,
                        "Download failed: " + ((Exception) payload).getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 26:
                // Fills the time-and-weather fragment from the forecast JSON in payload.
                parseWeatherForecast();
                return;
            case 27:
                TagHolder holder = (TagHolder) target;
                View[] holdView = (View[]) payload;
                // A key of -1 disables that step. Otherwise every view is tagged with the current
                // nanoTime under tagKeyA.
                if (holder.tagKeyA != -1) {
                    for (View view : holdView) {
                        view.setTag(
                                holder.tagKeyA,
                                System.nanoTime()
                        );
                    }
                }
                if (holder.tagKeyB != -1) {
                    for (View view : holdView) {
                        // Clears any tag stored under the second key on each view.
                        view.setTag(holder.tagKeyB, null);
                    }
                }
                return;
            case 28:
                // Same flow as branch 23, but the load task is created on and stored in the
                // wallpaper adapter's activity, and it is built with 9 instead of 7.
                WallpaperAdapter ctrl2 = (WallpaperAdapter) target;
                ctrl2.getClass();
                boolean staticFlag2 = AppUtils.staticFlag;
                String url2 = ServerHosts.url("https://studio.example/" + ((WallpaperItem) payload).path);
                ctrl2.activity.loadTask = new AsyncJob2(ctrl2.activity, 9, url2);
                ctrl2.activity.loadTask.execute(new String[0]);
                return;
            default:
                // Reached by every taskId without its own case. It formats the full weather text
                // for the WeatherBatteryBig view.
                String weatherJson = (String) payload;
                TypedDelegate adapter = (TypedDelegate) target;
                adapter.getClass();
                try {
                    // A missing "current" or "location" object, or a missing name or temperature,
                    // throws JSONException. The catch at the end then abandons the whole update.
                    JSONObject root = new JSONObject(weatherJson);
                    JSONObject current = root.getJSONObject("current");
                    JSONObject location = root.getJSONObject("location");
                    String city = location.getString("name");
                    // A missing country gives "", which makes the city line read "City, ".
                    String country = location.optString("country", "");
                    // Basic Temps
                    double tempC = current.getDouble("temp_c");
                    double tempF = current.getDouble("temp_f");
                    // Forecast High/Low Logic
                    double minTemp = 0;
                    double maxTemp = 0;
                    // Without a "forecast" object, the low and high stay 0 and are shown as "0.0"
                    // plus the unit.
                    JSONObject forecast = root.optJSONObject("forecast");
                    if (forecast != null) {
                        // When a forecast is present, it must contain at least one forecastday
                        // entry, or the whole branch aborts.
                        JSONObject forecastDay = forecast.getJSONArray("forecastday").getJSONObject(0);
                        JSONObject dayData = forecastDay.getJSONObject("day");

                        // Select low/high based on the Celsius setting
                        if (AppUtils.isCelsius(((WeatherBatteryBig) adapter.delegate).activity)) {
                            minTemp = dayData.getDouble("mintemp_c");
                            maxTemp = dayData.getDouble("maxtemp_c");
                        } else {
                            minTemp = dayData.getDouble("mintemp_f");
                            maxTemp = dayData.getDouble("maxtemp_f");
                        }
                    }
                    // Condition
                    JSONObject condition = current.getJSONObject("condition");
                    String description = condition.getString("text");
                    // Units and Formatting strings
                    String tempU = AppUtils.isCelsius(((WeatherBatteryBig) adapter.delegate).activity) ? "\u00b0c" : "\u00b0f";
                    // A double concatenates with its decimal part, so 21.4 becomes "21.4°c" and
                    // 21.0 becomes "21.0°c".
                    String tempst = AppUtils.isCelsius(((WeatherBatteryBig) adapter.delegate).activity) ? tempC + tempU : tempF + tempU;
                    String minst = minTemp + tempU;
                    String maxst = maxTemp + tempU;
                    String feelsLike = AppUtils.isCelsius(((WeatherBatteryBig) adapter.delegate).activity) ? current.getDouble("feelslike_c") + tempU
                            : current.getDouble("feelslike_f") + tempU;

                    // The text is built in blocks separated by blank lines: current temperature
                    // with place and condition, then min and max, then wind, humidity, pressure
                    // and feels-like.
                    StringBuilder weatherInfo = new StringBuilder();
                    // Build the String
                    weatherInfo.append(((WeatherBatteryBig) adapter.delegate).getString(R.string.current_temp)).append("\n")
                            .append(city).append(", ").append(country).append("\n")
                            .append(tempst).append("\n")
                            .append(description).append("\n\n")
                            .append(((WeatherBatteryBig) adapter.delegate).getString(R.string.min_temp)).append(minst).append("\n")
                            .append(((WeatherBatteryBig) adapter.delegate).getString(R.string.max_temp)).append(maxst).append("\n\n")
                            .append(((WeatherBatteryBig) adapter.delegate).getString(R.string.other_weather_data)).append("\n")
                            .append(((WeatherBatteryBig) adapter.delegate).getString(R.string.wind_speed)).append(current.getDouble("wind_kph")).append(((WeatherBatteryBig) adapter.delegate).getString(R.string.unit_kmh)).append("\n")
                            .append(((WeatherBatteryBig) adapter.delegate).getString(R.string.humidity)).append(current.getInt("humidity")).append("\n")
                            .append(((WeatherBatteryBig) adapter.delegate).getString(R.string.pressure)).append(current.getDouble("pressure_mb")).append("\n")
                            .append(((WeatherBatteryBig) adapter.delegate).getString(R.string.feel_like)).append(feelsLike).append("\n");

                    // The text view is cleared and the TypingText starts at index 0, so the text
                    // is rebuilt from the beginning rather than appended.
                    TypingText fly = new TypingText();
                    fly.textView = ((WeatherBatteryBig) adapter.delegate).weatherText;
                    fly.text = weatherInfo.toString();
                    fly.index = 0;
                    ((WeatherBatteryBig) adapter.delegate).weatherText.setText("");
                    fly.start();

                    // --- UI UPDATE ---

                    Calendar calendar = Calendar.getInstance();
                    // Hour and minute are zero-padded to two digits. For example, 9:05 in 24-hour
                    // time is stored as "09:05".
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    String minuteText = minute < 10 ? "0" + minute : minute + "";
                    String hourText = hour < 10 ? "0" + hour : hour + "";
                    MyApplication.getPrefs(((WeatherBatteryBig) adapter.delegate).activity).edit().putString("last_update_weather_time", hourText + ":" + minuteText).apply();
                    AppUtils.setWeatherCity(((WeatherBatteryBig) adapter.delegate).activity, city);
                    // The small widget is updated, and SettingsRefresher called, only when the
                    // widget's static tempText view exists.
                    if (TimeWeatherWidgetFragment.tempText != null) {
                        if (AppUtils.isCelsius(((WeatherBatteryBig) adapter.delegate).activity)) {
                            // The (int) cast truncates toward zero, so 21.9 shows as "21" and -2.7
                            // as "-2".
                            TimeWeatherWidgetFragment.tempText.setText((CharSequence) ("" + (int) tempC));
                            TimeWeatherWidgetFragment.unitText.setText((CharSequence) "\u00b0c");
                            // The stored temperature joins the number and unit with "//", for
                            // example "21//°c".
                            AppUtils.setWeatherTempText(((WeatherBatteryBig) adapter.delegate).activity, ((int) tempC) + "//\u00b0c");
                        } else {
                            TimeWeatherWidgetFragment.tempText.setText((CharSequence) ("" + (int) tempF));
                            TimeWeatherWidgetFragment.unitText.setText((CharSequence) "\u00b0f");
                            AppUtils.setWeatherTempText(((WeatherBatteryBig) adapter.delegate).activity, ((int) tempF) + "//\u00b0f");
                        }
                        SettingsRefresher.refresh(((WeatherBatteryBig) adapter.delegate).activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Fills the home weather widget from the JSON in payload and saves the update time, city,
     * country and description to preferences. Required keys that are missing throw, and the catch
     * at the end stops the remaining steps while keeping any preference writes already made.
     */
    private final void updateWeatherWidget() {
        String json = (String) payload;
        HomeWidgetFragment fragment = ((WeatherFetchCallback) target).payload;
        fragment.getClass();
        try {
            JSONObject root = new JSONObject(json);
            JSONObject current = root.getJSONObject("current");
            JSONObject location = root.getJSONObject("location");
            String city = location.getString("name");
            String country = location.optString("country", "");
            double tempC = current.getDouble("temp_c");
            double tempF = current.getDouble("temp_f");
            JSONObject condJson = current.getJSONObject("condition");
            String condition = condJson.getString("text");
            // Prefixing "https:" yields a full URL only when the icon value is scheme-relative.
            String iconUrl = ServerHosts.url("https:" + condJson.getString("icon"));
            // Humidity and wind are optional and default to 0 when absent.
            int humidity = current.optInt("humidity", 0);
            double windKph = current.optDouble("wind_kph", 0.0);
            // Converts km/h to metres per second. For example, 18 kph gives 5.0 mps.
            double windMps = windKph / 3.6;
            current.optDouble("precip_mm", 0.0);
            current.optDouble("precip_in", 0.0);
            // The display time uses a 12-hour clock with an AM/PM marker, followed by day,
            // abbreviated month and year, all in the default locale.
            String updateTime = new SimpleDateFormat("hh:mm a, dd MMM yyyy", Locale.getDefault()).format(new Date());
            MyApplication.getPrefs(fragment.context).edit().putString("last_update_time", updateTime).apply();
            TextView humidityText = fragment.humidityText;
            if (humidityText != null) {
                humidityText.setText((CharSequence)(humidity + "%"));
            }
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String minuteText = minute < 10 ? "0" + minute : "" + minute;
            String hourText = hour < 10 ? "0" + hour : "" + hour;
            boolean staticFlag = AppUtils.staticFlag;
            MyApplication.getPrefs(fragment.context).edit().putString("last_update_weather_time", hourText + ":" + minuteText).apply();
            AppUtils.setWeatherCity(fragment.context, city);
            // Stores the raw location country string under "country_code". The short code is only
            // computed later, for the flag image.
            MyApplication.getPrefs(fragment.context).edit().putString("country_code", country).apply();
            // The temperature, unit, wind, description, weather icon and flag are all skipped when
            // tempText is null. The city text further down is still set.
            if (fragment.tempText != null) {
                int tempCInt = (int) tempC;
                int tempFInt = (int) tempF;
                if (AppUtils.isCelsius(fragment.context)) {
                    fragment.tempText.setText((CharSequence) ("" + tempCInt));
                    fragment.temperatureText.setText((CharSequence) "\u00b0c");
                    AppUtils.setWeatherTempText(fragment.context, tempCInt + "//\u00b0c");
                    TextView windText = fragment.precipText;
                    if (windText != null) {
                        // The Celsius setting shows wind as truncated km/h. The Fahrenheit setting
                        // shows m/s with one decimal, formatted in Locale.US so the separator is
                        // always a dot.
                        windText.setText((CharSequence) (((int) windKph) + "kmph"));
                    }
                } else {
                    fragment.tempText.setText((CharSequence) ("" + tempFInt));
                    fragment.temperatureText.setText((CharSequence) "\u00b0f");
                    AppUtils.setWeatherTempText(fragment.context, tempFInt + "//\u00b0f");
                    TextView windText = fragment.precipText;
                    if (windText != null) {
                        windText.setText((CharSequence) String.format(Locale.US, "%.1fmps", Double.valueOf(windMps)));
                    }
                }
                // The description is saved to preferences only inside this block, so a widget
                // without tempText never updates "weather_desc_text".
                MyApplication.getPrefs(fragment.context).edit().putString("weather_desc_text", condition).apply();
                TextView weatherDescText = fragment.weatherDescText;
                if (weatherDescText != null) {
                    weatherDescText.setText((CharSequence) condition);
                }
                // The image loads start only while the fragment is attached and its activity is
                // neither destroyed nor finishing.
                if (fragment.isAdded() && fragment.getContext() != null && fragment.getActivity() != null && !fragment.requireActivity().isDestroyed() && !fragment.requireActivity().isFinishing()) {
                    com.bumptech.glide.Glide.with(fragment.requireContext().getApplicationContext()).load(iconUrl).listener(new ImageLoadListener2(fragment)).into(fragment.weatherIcon);
                    // The flag loads only if the country is non-empty and WeatherUtils maps it to
                    // a non-empty code. The code is lowercased for the image path.
                    if (!country.isEmpty()) {
                        String countryCode = WeatherUtils.getCountryCode(country);
                        if (!countryCode.isEmpty()) {
                            com.bumptech.glide.Glide.with(fragment.context).load("https://flagcdn.com/48x36/" + countryCode.toLowerCase() + ".png").into(fragment.flagIcon);
                        }
                    }
                }
            }
            TextView cityText = fragment.cityText;
            if (cityText != null) {
                cityText.setText((CharSequence) city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers launchable activities from every user profile into AppEntry2 items. It drops hidden
     * packages, sorts the entries, puts the settings and DIY shortcuts in front, and builds either
     * letter sections or install-date sections. The results are then posted to the all-apps
     * layout. Icons for regular apps are left null here.
     */
    private final void loadAppList() {
        // 1. Context Initialization
        Context context = ((Context)payload).getApplicationContext();

        // 2. Get Settings from SharedPreferences
        boolean textOnly = AppUtils.isTextOnlyMode(context);
        // The three display modes are read once and reused for every entry and for the two
        // shortcuts.
        boolean iconSyncMode = MyApplication.getPrefs(context).getBoolean("icon_sync_mode", false);
        boolean lineIcons = AppUtils.isLineIconsMode(context);
        MyApplication.getPrefs(context).getInt("COLOR_2", Color.parseColor("#8493B5"));

        ArrayList<AppEntry2> list = new ArrayList<>();
        AppUtils.getIconPackName(context);

        // 3. System Services
        android.content.pm.LauncherApps launcherApps = (android.content.pm.LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);

        // Without either system service, the method returns without posting anything, so the
        // all-apps view receives no update.
        if (launcherApps == null || userManager == null) {
            Log.e("PInfo", "LauncherApps or UserManager not available");
            return;
        }

        // Holds package names. Any activity whose package appears here is left out.
        ArrayList<String> arrayList = AppUtils.getHiddenAppsList(context);
        List<android.os.UserHandle> profiles = userManager.getUserProfiles();

        Log.d("PInfo", "Found " + profiles.size() + " profiles");

        // A failure inside one profile is logged and that profile is skipped. The other profiles
        // are still scanned.
        for (android.os.UserHandle profile : profiles) {
            try {
                ArrayList<String> packages = AppUtils.getInstalledPackages(context, profile);
                Log.d("PInfo", "Profile " + profile + " has " + packages.size() + " packages");

                for (String packageName : packages) {
                    try {
                        List<android.content.pm.LauncherActivityInfo> activities = launcherApps.getActivityList(packageName, profile);

                        // Packages without a launcher activity add no entries.
                        if (activities.isEmpty()) continue;

                        for (android.content.pm.LauncherActivityInfo info : activities) {
                            AppEntry2 entry = new AppEntry2();
                            entry.label = info.getLabel().toString();
                            entry.lowerLabel = entry.label.toLowerCase();
                            entry.packageName = info.getComponentName().getPackageName();
                            entry.className = info.getComponentName().getClassName();

                            // Icons are not loaded here in any mode
                            if (textOnly) {
                                entry.icon = null;
                            } else if (iconSyncMode) {
                                entry.icon = null;
                            } else if (lineIcons) {
                                entry.icon = null;
                            } else {
                                entry.icon = null;
                            }

                            entry.installTime = new Date(info.getFirstInstallTime());
                            entry.userHandle = profile;

                            // Entries from a profile other than the current user get " (Clone)"
                            // appended. lowerLabel is recomputed so search also matches the
                            // suffix.
                            if (!profile.equals(android.os.Process.myUserHandle())) {
                                entry.label += " (Clone)";
                                entry.lowerLabel = entry.label.toLowerCase();
                                entry.icon = AppUtils.makeCircleBadgedIcon(context, entry.icon);
                            }

                            // ONLY filter out if it is explicitly in the Hidden List
                            if (!arrayList.contains(entry.packageName)) {
                                list.add(entry);
                            } else {
                                Log.d("PInfo", "Hidden: " + entry.packageName);
                            }
                        }
                    } catch (Exception e) {
                        Log.w("PInfo", "Error getting activities for package " + packageName, e);
                    }
                }
            } catch (Exception e) {
                Log.e("PInfo", "Error getting apps for profile " + profile, e);
            }
        }

        // The "alpha_date_list" preference, true by default, chooses between the two comparators.
        // The same preference later chooses the section type.
        if (MyApplication.getPrefs(context).getBoolean("alpha_date_list", true)) {
            Collections.sort(list, Comparator.comparing(new AppKeyMapper(), new SortComparator(5)));
        } else {
            Collections.sort(list, new SortComparator(6));
        }

        // Adds a synthetic settings shortcut. Its packageName is a fixed marker rather than an
        // installed package, and isSettingsShortcut is set to true. Its install time is now, so it
        // always falls in the "today" section in date mode.
        AppEntry2 appEntry2 = new AppEntry2();
        appEntry2.label = context.getString(R.string.orbit_settings);
        appEntry2.lowerLabel = appEntry2.label.toLowerCase();
        appEntry2.packageName = "orbit_settings_shortcut";
        appEntry2.className = "";
        appEntry2.installTime = new Date();
        appEntry2.userHandle = android.os.Process.myUserHandle();
        appEntry2.isSettingsShortcut = true;
        appEntry2.icon = context.getDrawable(R.drawable.j_settings);

        AppEntry2 appEntry3 = new AppEntry2();
        appEntry3.label = context.getString(R.string.diy_customise);
        appEntry3.lowerLabel = appEntry3.label.toLowerCase();
        appEntry3.packageName = "orbit_diy_shortcut";
        appEntry3.className = "";
        appEntry3.installTime = new Date();
        appEntry3.userHandle = android.os.Process.myUserHandle();
        appEntry3.isDiyShortcut = true;
        appEntry3.icon = context.getDrawable(R.drawable.j_diy);

        // Text-only mode removes both shortcut icons. Line-icon mode tints them with COLOR_2 from
        // AppUtils.getColor2.
        if (textOnly) {
            appEntry2.icon = null;
            appEntry3.icon = null;
        } else if (lineIcons) {
            int col2 = AppUtils.getColor2(context);
            if (appEntry2.icon != null) {
                appEntry2.icon = IconTinter.tint(col2, context, appEntry2.icon, "orbit_settings");
            }
            if (appEntry3.icon != null) {
                appEntry3.icon = IconTinter.tint(col2, context, appEntry3.icon, "orbit_diy");
            }
        }
        // In adaptive mode, each remaining shortcut icon becomes layer 1 over a shape drawable in
        // layer 0. LayerDrawable draws lower indices first, so the shape sits behind the icon.
        if(AppUtils.isAdaptiveIcon(context) && !textOnly){
            if (appEntry2.icon != null) {
                Drawable[] layerDrawableArr = new Drawable[2];
                layerDrawableArr[0] = AppUtils.buildIconShapeDrawable(context);
                layerDrawableArr[1] = appEntry2.icon;
                LayerDrawable layerDrawable = new LayerDrawable(layerDrawableArr);
                appEntry2.icon = layerDrawable;
            }
            if (appEntry3.icon != null) {
                Drawable[] layerDrawableArr = new Drawable[2];
                layerDrawableArr[0] = AppUtils.buildIconShapeDrawable(context);
                layerDrawableArr[1] = appEntry3.icon;
                LayerDrawable layerDrawable = new LayerDrawable(layerDrawableArr);
                appEntry3.icon = layerDrawable;
            }
        }

        // Inserting DIY at index 0 and then settings at index 0 leaves settings first and DIY
        // second, both ahead of the sorted apps.
        list.add(0, appEntry3);
        list.add(0, appEntry2);

        // Create sections
        ArrayList<AppSection> sections = new ArrayList<>();
        // Sections are built from the list including the two shortcuts, so they appear inside
        // their letter or date group as well.
        if (MyApplication.getPrefs(context).getBoolean("alpha_date_list", true)) {
            // Alphabetical Sections
            HashSet<String> letters = new HashSet<>();
            for (AppEntry2 app : list) {
                String s = app.label;
                if (s != null && !s.isEmpty()) {
                    // One section key is made per distinct first character, uppercased. Labels
                    // that are null or empty get no key, and so they appear in no letter section.
                    letters.add(s.substring(0, 1).toUpperCase());
                }
            }

            ArrayList<String> sortedLetters = new ArrayList<>(letters);
            // Keys use natural String order, so digit keys such as "2" come before letters.
            Collections.sort(sortedLetters);

            for (String letter : sortedLetters) {
                ArrayList<AppEntry2> group = new ArrayList<>();
                for (AppEntry2 e : list) {
                    // Each letter collects labels starting with either its uppercase or lowercase
                    // form. For example, "calendar" and "Camera" both go under "C".
                    if (e.label.startsWith(letter) || e.label.startsWith(letter.toLowerCase())) {
                        group.add(e);
                    }
                }
                sections.add(new AppSection(letter, group));
            }
        } else {
            // Date-Based Sections
            long now = System.currentTimeMillis();
            // Month means a fixed 30 days of milliseconds, not a calendar month.
            long oneDay = 1000L * 60 * 60 * 24;
            long oneWeek = oneDay * 7;
            long oneMonth = oneDay * 30;

            ArrayList<AppEntry2> today = new ArrayList<>();
            ArrayList<AppEntry2> week = new ArrayList<>();
            ArrayList<AppEntry2> month = new ArrayList<>();
            ArrayList<AppEntry2> older = new ArrayList<>();

            // Entries without an install time go to the oldest bucket.
            for (AppEntry2 entry : list) {
                if (entry.installTime == null) {
                    older.add(entry);
                    continue;
                }

                long diff = now - entry.installTime.getTime();
                // Each boundary is inclusive and checked in order. An app installed 3 days ago is
                // past one day but within seven, so it lands in "this week".
                if (diff <= oneDay) {
                    today.add(entry);
                } else if (diff <= oneWeek) {
                    week.add(entry);
                } else if (diff <= oneMonth) {
                    month.add(entry);
                } else {
                    older.add(entry);
                }
            }

            // Add non-empty sections
            if (!today.isEmpty()) {
                String title = context.getString(R.string.today);
                sections.add(new AppSection(title, today));
            }
            if (!week.isEmpty()) {
                String title = context.getString(R.string.this_week);
                sections.add(new AppSection(title, week));
            }
            if (!month.isEmpty()) {
                String title = context.getString(R.string.this_month);
                sections.add(new AppSection(title, month));
            }
            if (!older.isEmpty()) {
                String title = context.getString(R.string.older);
                sections.add(new AppSection(title, older));
            }
        }

        // Reads the all-apps views through static fields. If the main layout is null, the built
        // list and sections are discarded.
        View view = AllAppsFragment.mainLayout;
        RelativeLayout layout = AllAppsFragment.progressLayout;
        if (view == null) {
            Log.w("PInfo", "mainLay is null, aborting UI update");
            return;
        }

        // The results are delivered by posting a NotifyTask to the main layout's message queue,
        // together with the progress layout, the context and 4.
        view.post((new NotifyTask(list, sections, view, layout, context, 4)));
    }

    /**
     * Fills the time-and-weather fragment with place, coordinates, current conditions, an optional
     * air-quality index, sunrise, sunset and up to two more days of highs. Only JSONException is
     * caught, so any other runtime exception thrown while setting views propagates out of run.
     */
    private final void parseWeatherForecast() {
        String s = (String)payload;
        TimeWeatherFragment fragment = (TimeWeatherFragment)((TypedDelegate)this.target).delegate;
        fragment.getClass();
        try {
            JSONObject root = new JSONObject(s);
            // The parsed root is kept on the fragment before any field is read, so it is stored
            // even if a later key is missing.
            fragment.weatherData = root;
            JSONObject location = root.getJSONObject("location");
            String city = location.getString("name");
            String country = location.optString("country", "");
            double latitude = location.getDouble("lat");
            double longitude = location.getDouble("lon");
            String shortCode = WeatherUtils.getCountryCode(country);
            fragment.weatherCity.setText((CharSequence)(city + ", " + shortCode));
            // The sign of each coordinate chooses the hemisphere letter. For example, lat -33.87
            // and lon 151.21 show as "33.87° S, 151.21° E".
            fragment.weatherCoords.setText((CharSequence)(Math.abs(latitude) + (latitude < 0 ? "° S, " : "° N, ") + Math.abs(longitude) + (longitude < 0 ? "° W" : "° E")));
            JSONObject current = root.getJSONObject("current");
            double tempC = current.getDouble("temp_c");
            double tempF = current.getDouble("temp_f");
            JSONObject condJson = current.getJSONObject("condition");
            String condition = condJson.getString("text");
            String icon = condJson.getString("icon");
            String fullIconUrl = ServerHosts.url("https:" + icon);
            double windSpeed = current.optDouble("wind_kph", 0.0);
            int humidity = current.optInt("humidity", 0);
            boolean isCelsius = AppUtils.isCelsius(fragment.context);
            if (isCelsius) {
                int val = (int) tempC;
                fragment.weatherTemp.setText((CharSequence)(val + "°"));
            } else {
                int val = (int) tempF;
                fragment.weatherTemp.setText((CharSequence)(val + "°"));
            }
            fragment.weatherCondition.setText((CharSequence)condition);
            // Wind speed is truncated to whole km/h. A missing value shows as "0 KM/h".
            fragment.windSpeedText.setText((CharSequence)(((int)windSpeed) + " KM/h"));
            fragment.humidityText.setText((CharSequence)(humidity + "%"));
            // The icon loads only while the fragment has an activity.
            if (fragment.getActivity() != null) {
                com.bumptech.glide.Glide.with(fragment).load(fullIconUrl).into(fragment.weatherIcon);
            }
            // Air quality is optional. Without it, the seek bar and AQI text keep their previous
            // values.
            if (current.has("air_quality")) {
                JSONObject airData = current.getJSONObject("air_quality");
                double pm25 = airData.optDouble("pm2_5", 0.0);
                // PM2.5 is floored to one decimal place. For example, 20.57 becomes 20.5, which
                // falls in the 12.1–35.4 band and is mapped onto 51–100.
                double truncatedPm25 = Math.floor(pm25 * 10.0) / 10.0;
                int aqi;
                // Each band passes its concentration limits and index limits to
                // WeatherUtils.interpolateAqi.
                if (truncatedPm25 <= 12.0) {
                    aqi = WeatherUtils.interpolateAqi(truncatedPm25, 0.0, 12.0, 0, 50);
                } else if (truncatedPm25 <= 35.4) {
                    aqi = WeatherUtils.interpolateAqi(truncatedPm25, 12.1, 35.4, 51, 100);
                } else if (truncatedPm25 <= 55.4) {
                    aqi = WeatherUtils.interpolateAqi(truncatedPm25, 35.5, 55.4, 101, 150);
                } else if (truncatedPm25 <= 150.4) {
                    aqi = WeatherUtils.interpolateAqi(truncatedPm25, 55.5, 150.4, 151, 200);
                } else if (truncatedPm25 <= 250.4) {
                    aqi = WeatherUtils.interpolateAqi(truncatedPm25, 150.5, 250.4, 201, 300);
                } else if (truncatedPm25 <= 350.4) {
                    aqi = WeatherUtils.interpolateAqi(truncatedPm25, 250.5, 350.4, 301, 400);
                } else if (truncatedPm25 <= 500.4) {
                    aqi = WeatherUtils.interpolateAqi(truncatedPm25, 350.5, 500.4, 401, 500);
                } else {
                    // Any concentration above 500.4 is capped at an index of 500.
                    aqi = 500;
                }
                if (fragment.curvedSeekBar != null) {
                    fragment.curvedSeekBar.setValue(aqi);
                }
                if (fragment.aqiText != null) {
                    fragment.aqiText.setText((CharSequence)("AQI " + aqi));
                }
            }
            // The forecast and its first day's astro data are required. If either is missing,
            // parsing stops here with the earlier fields already set.
            JSONObject forecastObj = root.getJSONObject("forecast");
            JSONArray forecastDays = forecastObj.getJSONArray("forecastday");
            JSONObject todayForecast = forecastDays.getJSONObject(0);
            JSONObject astro = todayForecast.getJSONObject("astro");
            String sunrise = astro.getString("sunrise");
            String sunset = astro.getString("sunset");
            fragment.sunRiseText.setText((CharSequence)sunrise.toUpperCase());
            fragment.sunSetText.setText((CharSequence)sunset.toUpperCase());
            // The later forecast days are shown only if the array is long enough, so a one-day
            // forecast leaves both labels unchanged.
            if (forecastDays.length() > 1) {
                JSONObject tomorrow = forecastDays.getJSONObject(1);
                long epochSec = tomorrow.getLong("date_epoch");
                double tmaxC = tomorrow.getJSONObject("day").getDouble("maxtemp_c");
                double tmaxF = tomorrow.getJSONObject("day").getDouble("maxtemp_f");
                // The day label comes from the entry's date_epoch value in seconds. The high is
                // truncated toward zero, as with the current temperature.
                String dayName = WeatherUtils.formatDay(epochSec);
                String tm = dayName;
                if (isCelsius) {
                    int tmInt = (int) tmaxC;
                    fragment.forecastTomorrow.setText((CharSequence)(tm + " " + tmInt + "°"));
                } else {
                    int tmInt = (int) tmaxF;
                    fragment.forecastTomorrow.setText((CharSequence)(tm + " " + tmInt + "°"));
                }
            }
            if (forecastDays.length() > 2) {
                JSONObject dayAfter = forecastDays.getJSONObject(2);
                long epochSec = dayAfter.getLong("date_epoch");
                double tmaxC = dayAfter.getJSONObject("day").getDouble("maxtemp_c");
                double tmaxF = dayAfter.getJSONObject("day").getDouble("maxtemp_f");
                String dayName = WeatherUtils.formatDay(epochSec);
                String tm = dayName;
                int tmInt;
                if (isCelsius) {
                    tmInt = (int) tmaxC;
                    fragment.forecastDayAfter.setText((CharSequence)(tm + " " + tmInt + "°"));
                } else {
                    tmInt = (int) tmaxF;
                    fragment.forecastDayAfter.setText((CharSequence)(tm + " " + tmInt + "°"));
                }
            }
        } catch (JSONException e) {
            Log.e("TimeWeatherNew", "JSON Parse Error", e);
        }
    }
}
