/*
 * Bundles many callbacks into one class, so a single object type can serve as Firebase deferred
 * handler, task continuation, ad listener, palette listener, SQLite critical section and more.
 * Each instance holds a kind number and a target object. Each callback casts target to the type it
 * expects and, where several kinds share one method, switches on kind to pick the branch. Only
 * these two final fields are shared, so behaviour is fixed at construction, and where a method
 * casts target, a target of the wrong type fails with ClassCastException when the callback runs.
 * The execute cleanup branch builds another instance, kind 18, whose apply default branch handles
 * the query cursor.
 */
package unnamed;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.util.LruCache;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.SettingsPage;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * One callback object shared by several interfaces; {@code kind} selects which behaviour runs
 * and {@code target} holds the captured object.
 */
public final class TaskDispatcher implements NavigationBarView.OnItemSelectedListener, Palette.PaletteAsyncListener, Deferred.DeferredHandler, OnUserEarnedRewardListener, SuccessContinuation, Continuation, NativeAd.OnNativeAdLoadedListener, LottieNetworkCacheProvider, ViewAction, DatabaseFunction, SynchronizationGuard.CriticalSection, EventListener.Factory, HF {
    /**
     * Chooses the branch in methods that switch on it; the navigation, reward, fetch-response,
     * native-ad, drag-handle, cache-dir and event-listener callbacks ignore it.
     */
    public final int kind;
    /**
     * Captured object each callback acts on; its runtime type must match what the invoked branch
     * casts it to.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0, 1 and 6 have their own branches; any other kind treats target as a
     * CrashlyticsRemoteConfigListener.
     */
    @Override // com.google.firebase.inject.Deferred$DeferredHandler
    public void handle(Provider provider) {
        switch (this.kind) {
            case 0:
                AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) this.target, provider);
                return;
            case 1:
                AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) this.target, provider);
                return;
            case 6:
                // Reflective call naming the lambda method and its single Provider parameter type,
                // with target as receiver and provider as argument.
                LibraryLambda.call(CrashlyticsNativeComponentDeferredProxy.class, "lambda$new$0", this.target, new Class[]{Provider.class}, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    /** Kind 29: a bottom-navigation item of the wallpaper hub shows its page. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        WallpaperContainerActivity activity = (WallpaperContainerActivity) this.target;
        int id = item.getItemId();
        // nav_live maps to page 1, nav_parallax to page 2 and every other item id to page 0, with
        // smooth scrolling; returning true tells the navigation view to show the item as selected.
        activity.viewPager.setCurrentItem(id == R.id.nav_live ? 1 : id == R.id.nav_parallax ? 2 : 0, true);
        return true;
    }

    /**
     * Records the previewed wallpaper's path as unlocked in shared preferences, then reports
     * success, refreshes the unlock state and starts the download, with the preference written
     * before the preview is refreshed.
     */
    @Override
    public void onUserEarnedReward(RewardItem entitlement) {
        LiveWallpaperPreview preview = (LiveWallpaperPreview) this.target;
        int i = LiveWallpaperPreview.DEFAULT_INT;
        preview.getClass();
        SharedPreferences prefs = MyApplication.getPrefs(preview);
        // The empty default means a missing key yields an empty set rather than null.
        Set<String> set = prefs.getStringSet("unlocked_live_walls", new HashSet());
        // Copied into a new set because the instance returned by getStringSet must not be
        // modified.
        Set<String> updatedSet = new HashSet<>();
        if (set != null) updatedSet.addAll(set);
        String wallPath = preview.wallPath;
        // Adding a path that is already unlocked leaves the set as it was, so repeated rewards add
        // nothing.
        updatedSet.add(wallPath);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putStringSet("unlocked_live_walls", updatedSet).apply();
        // -1 is Activity.RESULT_OK, letting the caller see that the wallpaper was unlocked.
        preview.setResult(-1);
        preview.refreshUnlockState();
        preview.startDownload();
    }

    /**
     * Ignores both its argument and kind, and always yields an already completed task holding
     * target.
     */
    @Override
    public Task then(Object container) {
        // The fetch response is passed on once the fetched configs are cached.
        return Tasks.forResult((ConfigFetchHandler.FetchResponse) this.target);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 9:
                // Once the config loads are complete, the result is the config info task's result.
                return ((Task) this.target).getResult();
            case 20:
                // Reflective call to onReportSendComplete on target, passing the completed task as
                // its only argument.
                return LibraryLambda.call(SessionReportingCoordinator.class, "onReportSendComplete", this.target, new Class[]{Task.class}, task);
            // Every kind other than 9 and 20 treats target as a latch and counts it down,
            // releasing waiting threads once it reaches zero; the result is null.
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    /**
     * Any earlier ad is destroyed before the new one is stored, so the page holds at most one
     * loaded ad.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nad) {
        SettingsPage page = (SettingsPage) this.target;
        NativeAd nativeAdData = page.nativeAd;
        if (nativeAdData != null) nativeAdData.destroy();
        page.nativeAd = nad;
        // A page that is closing gets no view: the new ad is destroyed at once instead of being
        // shown.
        if (page.isFinishing() || page.isDestroyed()) {
            nad.destroy();
            return;
        }
        // Inflated with no parent, then placed into adFrame after its old children are removed, so
        // only the latest ad stays visible.
        NativeAdView adContainer = (NativeAdView) page.getLayoutInflater().inflate(R.layout.ad_native_settings, null);
        SettingsPage.populateNativeAdView(nad, adContainer);
        page.adFrame.removeAllViews();
        page.adFrame.addView(adContainer);
        // 8 is View.GONE, which hides the placeholder once the real ad is in place.
        page.adPlaceholder.setVisibility(8);
    }

    @Override
    public boolean perform(View view) {
        BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) this.target;
        // Reflectively invokes the drag handle's expandOrCollapseBottomSheetIfPossible and returns
        // its Boolean result as the action's outcome.
        return (Boolean) LibraryAccess.call(dragHandle, "expandOrCollapseBottomSheetIfPossible");
    }

    @Override // com.airbnb.lottie.network.LottieNetworkCacheProvider
    public File getCacheDir() {
        // Resolves the network cache directory through a static lambda of Lottie's L class, with
        // target as the Context.
        return (File) LibraryAccess.callStatic(com.airbnb.lottie.L.class, "lambda$networkCache$0", (Context) this.target);
    }

    @Override
    public EventListener create(Call call) {
        // Each call builds its listener through a static lambda of OkHttp's Util, passing the
        // captured listener and the call.
        return (EventListener) LibraryAccess.callStatic(Util.class, "asFactory$lambda$8", (EventListener) this.target, call);
    }

    /**
     * Each kind runs its statements inside one transaction. endTransaction in finally commits only
     * when setTransactionSuccessful was reached and otherwise rolls back, so an exception leaves
     * the tables unchanged.
     */
    @Override
    public Object execute() {
        Object obj = this.target;
        switch (this.kind) {
            case 23: {
                EventStore store = (EventStore) ((MetricsResetTask) obj).store;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                try {
                    // Kind 23 empties the dropped-event table and stamps the upload time in one
                    // transaction, so either both happen or neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
            case 24: {
                EventStore metricsStore = (EventStore) (MetricsStore) obj;
                metricsStore.getClass();
                ClientMetrics.Builder paramsBuilder = ClientMetrics.newBuilder();
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = metricsStore.getDatabase();
                db.beginTransaction();
                try {
                    // Kind 24 reads every dropped-event row through MetricsCursorHandler, which
                    // receives the store, an empty map and the builder; the resulting
                    // ClientMetrics is returned after the transaction is marked successful.
                    ClientMetrics metrics = (ClientMetrics) EventStore.queryWithCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new MetricsCursorHandler(metricsStore, hashMap, paramsBuilder, 7));
                    db.setTransactionSuccessful();
                    return metrics;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                EventStore eventStore = (EventStore) (CleanableStore) obj;
                // Rows older than now minus cleanupAgeMs are removed. With now at 1,000,000 and an
                // age of 600,000, every event with timestamp_ms below 400,000 goes.
                long now = eventStore.clock.getTime();
                long cleanupAge = eventStore.config.cleanupAgeMs;
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                try {
                    // One argument array serves both statements, so the count and the delete use
                    // the same cutoff.
                    String[] strings = {String.valueOf(now - cleanupAge)};
                    // Counting per transport runs before the delete, so dropped-event totals are
                    // recorded while the rows still exist; the kind 18 instance handles the cursor
                    // in apply.
                    EventStore.queryWithCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strings), new TaskDispatcher(18, eventStore));
                    int deleted = db.delete("events", "timestamp_ms < ?", strings);
                    db.setTransactionSuccessful();
                    // The number of deleted rows is returned, boxed, as the result of the critical
                    // section.
                    return deleted;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 8:
                // Kind 8 reflectively calls encode on target, with obj as its SessionEvent
                // argument.
                return LibraryLambda.call(EventGDTLogger.class, "encode", this.target, new Class[]{SessionEvent.class}, obj);
            default:
                // Every other kind treats obj as a cursor of rows holding a count and a transport
                // name, as produced by the cleanup query in execute.
                Cursor c = (Cursor) obj;
                EventStore store = (EventStore) this.target;
                store.getClass();
                // moveToNext returns false past the last row, so an empty cursor records nothing.
                while (c.moveToNext()) {
                    int i = c.getInt(0);
                    String str = c.getString(1);
                    // Each row's count is recorded with reason MESSAGE_TOO_OLD; a row holding 3
                    // and a transport name records 3 dropped events for that transport.
                    store.recordDroppedEvents(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, str);
                }
                return null;
        }
    }

    /**
     * Turns a generated wallpaper palette into launcher colours, passes them to the AppUtils
     * colour setters and refreshes the home surfaces. Kinds 13, 15, 16 and 22 have their own
     * branches, and any other kind runs the default one. A null palette skips all work in each
     * branch.
     */
    public void onGenerated(Palette palette) {
        Object obj = this.target;
        switch (this.kind) {
            case 13: {
                ImageLoadListener listener = (ImageLoadListener) obj;
                listener.getClass();
                if (palette != null) {
                    int fallbackColor = Color.parseColor("#FF4081");
                    Target popularTarget = Target.LIGHT_VIBRANT;
                    // Swatch choice falls back from LIGHT_VIBRANT to VIBRANT to the dominant
                    // swatch; getDominantColor with the parsed fallback colour is used only when
                    // all three are missing.
                    Palette.Swatch lightVibrantSwatch = palette.getSwatchForTarget(popularTarget);
                    if (lightVibrantSwatch == null) {
                        lightVibrantSwatch = palette.getSwatchForTarget(Target.VIBRANT);
                    }
                    if (lightVibrantSwatch == null) {
                        lightVibrantSwatch = palette.getDominantSwatch();
                    }
                    int itemColor = lightVibrantSwatch != null ? lightVibrantSwatch.getRgb() : palette.getDominantColor(fallbackColor);
                    float[] itemHSV = new float[3];
                    Color.colorToHSV(itemColor, itemHSV);
                    // Saturation grows by a fifth, capped at 1: 0.5 becomes 0.6, and 0.9 becomes
                    // 1.0 instead of 1.08.
                    itemHSV[1] = Math.min(1.0f, itemHSV[1] * 1.2f);
                    float originalV = itemHSV[2];
                    // Brightness is floored at 0.75 and, above that, raised by 5% with a cap of 1:
                    // 0.5 becomes 0.75 and 0.8 becomes 0.84.
                    if (originalV < 0.75f) {
                        itemHSV[2] = 0.75f;
                    } else {
                        itemHSV[2] = Math.min(1.0f, originalV * 1.05f);
                    }
                    int processedColor = Color.HSVToColor(itemHSV);
                    // The same processed colour is built with alpha arguments 255 and 120; the
                    // second one feeds both the pulse and the jarvis colours.
                    int color1 = AppUtils.withAlpha(processedColor, 255);
                    int lastOpacity = AppUtils.withAlpha(processedColor, 120);
                    LiveWallpaperPreview lwPreview = (LiveWallpaperPreview) listener.owner;
                    // Colours are set only when no custom theme is active, while the background
                    // mode and the refreshes below always run.
                    if (!ThemeManager.getInstance(lwPreview).isCustomThemeActive()) {
                        AppUtils.setColor1(lwPreview, color1);
                        AppUtils.setPulseColor(lwPreview, lastOpacity);
                        AppUtils.setJarvisColor(lwPreview, lastOpacity);
                        AppUtils.setColor2(lwPreview, processedColor);
                    }
                    MainActivity.setBackgroundMode(lwPreview, 2);
                    JarvisHomeFragment.setupPulse(lwPreview);
                    SettingsRefresher.refreshHome(lwPreview);
                    SettingsRefresher.refreshDock(lwPreview);
                    SettingsRefresher.refreshDrawer(lwPreview);
                    SettingsRefresher.refreshWidgets(lwPreview);
                    SettingsRefresher.refreshClock(lwPreview);
                    SettingsRefresher.refreshSearch(lwPreview);
                    // With adaptive icons, the drawable cache is cleared before icons are
                    // reloaded, so the reload cannot return drawables cached earlier.
                    if (AppUtils.isAdaptiveIcon(lwPreview)) {
                        LruCache renderCache = AppUtils.drawableCache;
                        if (renderCache != null) renderCache.evictAll();
                        JarvisHomeFragment.setupPulse(lwPreview);
                        SettingsRefresher.reloadIcons(lwPreview);
                        SettingsRefresher.refreshHome(lwPreview);
                        SettingsRefresher.refreshSearch(lwPreview);
                        SettingsRefresher.refreshDrawer(lwPreview);
                        SettingsRefresher.refreshWidgets(lwPreview);
                    }
                }
                return;
            }
            case 15: {
                ImageLoadListener listener = (ImageLoadListener) obj;
                listener.getClass();
                if (palette != null) {
                    // The dominant colour, with the parsed fallback, becomes the fallback for
                    // LIGHT_VIBRANT, so a palette without that target still yields a colour.
                    int fallbackPreview = palette.getDominantColor(Color.parseColor("#4285F4"));
                    int colorPreview = palette.getColorForTarget(Target.LIGHT_VIBRANT, fallbackPreview);
                    int color2Preview = AppUtils.scaleColor(1.1f, colorPreview);
                    ParallaxWallpaperActivity parallaxActivity = (ParallaxWallpaperActivity) listener.owner;
                    // Both colours pass through clampColorForTheme. Unlike kind 13, they are set
                    // whatever the theme, and the back colour is set too.
                    int clampedColor1 = ParallaxWallpaperActivity.clampColorForTheme(parallaxActivity, colorPreview);
                    int clampedColor2 = ParallaxWallpaperActivity.clampColorForTheme(parallaxActivity, color2Preview);
                    AppUtils.setColor1(parallaxActivity.activity, clampedColor1);
                    AppUtils.setJarvisColor(parallaxActivity.activity, clampedColor1);
                    AppUtils.setPulseColor(parallaxActivity.activity, clampedColor1);
                    AppUtils.setBackColor(parallaxActivity.activity, clampedColor1);
                    AppUtils.setColor2(parallaxActivity.activity, clampedColor2);
                    JarvisHomeFragment.setupPulse(parallaxActivity.activity);
                    SettingsRefresher.refreshHome(parallaxActivity.activity);
                    SettingsRefresher.refreshDock(parallaxActivity.activity);
                    SettingsRefresher.refreshDrawer(parallaxActivity.activity);
                    SettingsRefresher.refreshWidgets(parallaxActivity.activity);
                    SettingsRefresher.refreshClock(parallaxActivity.activity);
                    SettingsRefresher.refreshSearch(parallaxActivity.activity);
                    if (AppUtils.isAdaptiveIcon(parallaxActivity.activity)) {
                        LruCache renderCache = AppUtils.drawableCache;
                        if (renderCache != null) renderCache.evictAll();
                        JarvisHomeFragment.setupPulse(parallaxActivity.activity);
                        SettingsRefresher.reloadIcons(parallaxActivity.activity);
                        SettingsRefresher.refreshHome(parallaxActivity.activity);
                        SettingsRefresher.refreshSearch(parallaxActivity.activity);
                        SettingsRefresher.refreshDrawer(parallaxActivity.activity);
                        SettingsRefresher.refreshWidgets(parallaxActivity.activity);
                    }
                }
                return;
            }
            case 16: {
                ImageLoadListener listener = (ImageLoadListener) obj;
                listener.getClass();
                if (palette != null) {
                    int fallbackPreview = palette.getDominantColor(Color.parseColor("#4285F4"));
                    int colorPreview = palette.getColorForTarget(Target.LIGHT_VIBRANT, fallbackPreview);
                    int color2Preview = AppUtils.scaleColor(1.1f, colorPreview);
                    ParallaxWallpaperFragment fragment = (ParallaxWallpaperFragment) listener.owner;
                    // Same steps as kind 15, with the fragment's adjustColor and context in place
                    // of the activity's.
                    int clampedColor1 = ParallaxWallpaperFragment.adjustColor(fragment, colorPreview);
                    int clampedColor2 = ParallaxWallpaperFragment.adjustColor(fragment, color2Preview);
                    AppUtils.setColor1(fragment.context, clampedColor1);
                    AppUtils.setJarvisColor(fragment.context, clampedColor1);
                    AppUtils.setPulseColor(fragment.context, clampedColor1);
                    AppUtils.setBackColor(fragment.context, clampedColor1);
                    AppUtils.setColor2(fragment.context, clampedColor2);
                    JarvisHomeFragment.setupPulse(fragment.context);
                    SettingsRefresher.refreshHome(fragment.context);
                    SettingsRefresher.refreshDock(fragment.context);
                    SettingsRefresher.refreshDrawer(fragment.context);
                    SettingsRefresher.refreshWidgets(fragment.context);
                    SettingsRefresher.refreshClock(fragment.context);
                    SettingsRefresher.refreshSearch(fragment.context);
                    if (AppUtils.isAdaptiveIcon(fragment.context)) {
                        LruCache renderCache = AppUtils.drawableCache;
                        if (renderCache != null) renderCache.evictAll();
                        JarvisHomeFragment.setupPulse(fragment.context);
                        SettingsRefresher.reloadIcons(fragment.context);
                        SettingsRefresher.refreshHome(fragment.context);
                        SettingsRefresher.refreshSearch(fragment.context);
                        SettingsRefresher.refreshDrawer(fragment.context);
                        SettingsRefresher.refreshWidgets(fragment.context);
                    }
                }
                return;
            }
            case 22: {
                AsyncJob2 job = (AsyncJob2) obj;
                job.getClass();
                if (palette != null) {
                    // 0 serves as the not-found value in each fallback chain, so a target whose
                    // colour is fully transparent black is also skipped to the next one.
                    int paletteColor1 = palette.getColorForTarget(Target.LIGHT_VIBRANT, 0);
                    if (paletteColor1 == 0) {
                        paletteColor1 = palette.getColorForTarget(Target.VIBRANT, 0);
                    }
                    if (paletteColor1 == 0) {
                        paletteColor1 = palette.getColorForTarget(Target.MUTED, 0);
                    }
                    if (paletteColor1 == 0) {
                        paletteColor1 = palette.getDominantColor(0);
                    }
                    int paletteColor2 = palette.getColorForTarget(Target.DARK_VIBRANT, 0);
                    if (paletteColor2 == 0) {
                        paletteColor2 = palette.getColorForTarget(Target.DARK_MUTED, 0);
                    }
                    if (paletteColor2 == 0) {
                        paletteColor2 = palette.getColorForTarget(Target.LIGHT_MUTED, 0);
                    }
                    if (paletteColor2 == 0) {
                        paletteColor2 = palette.getDominantColor(0);
                    }
                    StaticWallpaperFragment staticFragment = (StaticWallpaperFragment) job.target;
                    staticFragment.getClass();
                    float[] itemHSV1 = new float[3];
                    Color.colorToHSV(paletteColor1, itemHSV1);
                    // Brightness is floored at 0.6, so a primary colour with brightness 0.3 is
                    // lifted to 0.6 with its hue and saturation kept.
                    if (itemHSV1[2] < 0.6f) {
                        itemHSV1[2] = 0.6f;
                        paletteColor1 = Color.HSVToColor(itemHSV1);
                    }
                    AppUtils.setColor1(staticFragment.context, paletteColor1);
                    AppUtils.setJarvisColor(staticFragment.context, paletteColor1);
                    AppUtils.setPulseColor(staticFragment.context, paletteColor1);
                    AppUtils.setBackColor(staticFragment.context, paletteColor1);
                    float[] itemHSV2 = new float[3];
                    Color.colorToHSV(paletteColor1, itemHSV2);
                    // The second colour is the primary darkened to 75% brightness with its alpha
                    // kept. Because brightness is at least 0.6 here, the result is at least 0.45;
                    // for example, 0.8 becomes 0.6.
                    itemHSV2[2] = Math.max(0.0f, Math.min(1.0f, itemHSV2[2] * 0.75f));
                    int finalColor = Color.HSVToColor(Color.alpha(paletteColor1), itemHSV2);
                    AppUtils.setColor2(staticFragment.context, finalColor);
                    // new Handler() binds to the calling thread's Looper, so this listener must
                    // run on a thread that has one; the follow-up runs 500 ms after the colours
                    // are set.
                    new Handler().postDelayed(new DeferredRunnable(job, 1), 500L);
                }
                return;
            }
            default: {
                // The default branch mirrors kind 22 for a WallpaperActivity target, and here the
                // secondary palette colour is also floored at 0.6 brightness.
                AsyncJob2 job = (AsyncJob2) obj;
                job.getClass();
                if (palette != null) {
                    int color1 = palette.getColorForTarget(Target.LIGHT_VIBRANT, 0);
                    if (color1 == 0) {
                        color1 = palette.getColorForTarget(Target.VIBRANT, 0);
                    }
                    if (color1 == 0) {
                        color1 = palette.getColorForTarget(Target.MUTED, 0);
                    }
                    if (color1 == 0) {
                        color1 = palette.getDominantColor(0);
                    }
                    int color2 = palette.getColorForTarget(Target.DARK_VIBRANT, 0);
                    if (color2 == 0) {
                        color2 = palette.getColorForTarget(Target.DARK_MUTED, 0);
                    }
                    if (color2 == 0) {
                        color2 = palette.getColorForTarget(Target.LIGHT_MUTED, 0);
                    }
                    if (color2 == 0) {
                        color2 = palette.getDominantColor(0);
                    }
                    int i2 = WallpaperActivity.FLAG_NONE;
                    WallpaperActivity wallpaperActivity = (WallpaperActivity) job.target;
                    wallpaperActivity.getClass();
                    float[] itemHSV3 = new float[3];
                    Color.colorToHSV(color1, itemHSV3);
                    if (itemHSV3[2] < 0.6f) {
                        itemHSV3[2] = 0.6f;
                        color1 = Color.HSVToColor(itemHSV3);
                    }
                    float[] itemHSV4 = new float[3];
                    Color.colorToHSV(color2, itemHSV4);
                    if (itemHSV4[2] < 0.6f) {
                        itemHSV4[2] = 0.6f;
                        color2 = Color.HSVToColor(itemHSV4);
                    }
                    AppUtils.setColor1(wallpaperActivity.activity, color1);
                    AppUtils.setJarvisColor(wallpaperActivity.activity, color1);
                    AppUtils.setPulseColor(wallpaperActivity.activity, color1);
                    AppUtils.setBackColor(wallpaperActivity.activity, color1);
                    float[] itemHSV5 = new float[3];
                    Color.colorToHSV(color1, itemHSV5);
                    itemHSV5[2] = Math.max(0.0f, Math.min(1.0f, itemHSV5[2] * 0.75f));
                    int finalColor2 = Color.HSVToColor(Color.alpha(color1), itemHSV5);
                    AppUtils.setColor2(wallpaperActivity.activity, finalColor2);
                    // The follow-up is queued 500 ms later on the calling thread's Looper, as in
                    // kind 22.
                    new Handler().postDelayed(new QueuedRunnable(job, 1), 500L);
                }
                return;
            }
        }
    }

    /**
     * Kind 7 adjusts the end icon's accessibility only for a non-editable text view; every other
     * kind treats target as a SearchBar and copies focus into its touch focusability.
     */
    public void applyFocusState(boolean focused) {
        Object obj = this.target;
        switch (this.kind) {
            case 7:
                AutoCompleteHelper helper = (AutoCompleteHelper) obj;
                TextView textView = helper.autoCompleteTextView;
                // Input type 0 is InputType.TYPE_NULL, so editable fields and a missing text view
                // are left unchanged.
                if (textView != null && textView.getInputType() == 0) {
                    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO while focused and 1 is
                    // IMPORTANT_FOR_ACCESSIBILITY_YES otherwise, so the end icon is hidden from
                    // accessibility services during focus.
                    int mode = focused ? 2 : 1;
                    helper.endIconView.setImportantForAccessibility(mode);
                    break;
                }
                break;
            default:
                ((SearchBar) obj).setFocusableInTouchMode(focused);
                break;
        }
    }
}
