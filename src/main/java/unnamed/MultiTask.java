/*
 * Bundles a kind number with an owner object and a payload so that one class can act as the
 * callback for many listener interfaces. These cover letter-index scrolling, SQLite event-store
 * work, billing product details, native ad rendering, token requests, task completion and task
 * continuations. Each callback casts owner and payload to the types its branch expects. Where one
 * interface serves several behaviours, it switches on kind to pick one. The three fields are final
 * and set only in the constructor, so the kind must match both the interface the instance is
 * registered under and the real types of owner and payload.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.category.SelectAppAdapter;
import zennotec.launcher.jarvis.fragments.StaticWallpaperAdapter;
import zennotec.launcher.jarvis.settings.LiveWallpaperActivity;
import zennotec.launcher.jarvis.settings.ThemeActivity;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Nothing is checked at construction, so a mismatched kind, owner or payload only shows up as a
 * ClassCastException when the callback fires.
 */
public final class MultiTask implements LetterSelectedListener, NativeAd.OnNativeAdLoadedListener, ConnectionTokenProvider, OnCompleteListener, Continuation, DatabaseFunction, SynchronizationGuard.CriticalSection, ProductDetailsResponseListener {

    /**
     * Picks the branch in apply, onNativeAdLoaded, execute, onComplete and then, while
     * onLetterSelected, onProductDetailsResponse and getToken ignore it; a value no case names
     * runs that method's default branch instead of being rejected.
     */
    public final int kind;

    /**
     * Second input whose type depends on the callback and kind, for example the RecyclerView for
     * letter selection, a SQL statement for apply kind 12, or the container ViewGroup for ad kind
     * 14.
     */
    public final Object payload;
    /**
     * Object the callback works for, such as the adapter, event store, billing manager or
     * activity; in ad kinds 9 and 10 it is instead the ViewGroup the ad is placed in.
     */
    public final Object owner;

    public MultiTask(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onLetterSelected(String letter) {
        // Owner must be a SelectAppAdapter and payload the RecyclerView showing its apps with a
        // LinearLayoutManager, or the casts here and below fail.
        SelectAppAdapter iFace = (SelectAppAdapter) this.owner;
        // Upper-casing both the letter and every label makes lowercase labels such as "apple"
        // match the letter "a".
        letter = letter.toUpperCase();
        ArrayList<SelectableApp> applist = iFace.apps;
        // Stays -1 when the list is empty or when no label sorts at or after the letter, and then
        // no scroll happens, even for "#".
        int i = -1;
        if (!applist.isEmpty()) {
            // "#" jumps straight to the first entry.
            if (letter.equals("#")) {
                i = 0;
            } else {
                // Jump to the first entry that sorts at or after the selected letter
                for (int index = 0; index < applist.size(); index++) {
                    String s = applist.get(index).label.toUpperCase();
                    // Example: with labels Apple, Banana, Cherry and letter C,
                    // "BANANA".compareTo("C") is negative, but "CHERRY".compareTo("C") is positive
                    // because C is a prefix, so index 2 is chosen; the scan lands on the right
                    // group only if the apps are ordered by label.
                    if (s.compareTo(letter) >= 0) {
                        i = index;
                        break;
                    }
                }
            }
        }
        if (i != -1) {
            RecyclerView recyclerView = (RecyclerView) this.payload;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Offset 0 puts the chosen item at the top edge rather than just bringing it somewhere
            // into view.
            layoutManager.scrollToPositionWithOffset(i, 0);
        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {

            case 12 -> {
                SQLiteDatabase database = (SQLiteDatabase) input;
                final EventStore store = (EventStore) this.owner;
                // The statement passed as payload runs first, so the count and delete below see
                // whatever it changed.
                database.compileStatement((String) this.payload).execute();
                // Events with 16 or more attempts are counted per transport before they are
                // deleted, because after the delete there would be nothing left to count.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        // Each transport's total is reported once, with the max-retries reason.
                        store.recordDroppedEvents(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    // Closing in finally releases the cursor even when recording a dropped count
                    // throws.
                    cursor.close();
                }
                // Uses the same 16-attempt threshold as the count query, so the rows removed are
                // the ones just reported.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

                return null;
            }

            default -> {
                SQLiteDatabase database = (SQLiteDatabase) input;
                final EventStore store = (EventStore) this.owner;
                EventStoreConfig config = store.config;
                // The first load takes up to a full page for the requested context's own priority,
                // so that priority gets first claim on the page.
                int pageSize = config.loadBatchSize;
                TransportContext context = (TransportContext) this.payload;
                ArrayList<PersistedEvent> events = store.loadEvents(database, context, pageSize);
                Priority[] priorities = Priority.values();

                // Fill the remaining page with events of the other priorities
                for (Priority priority : priorities) {
                    // The requested priority was already loaded above, so skipping it keeps its
                    // events from being added twice.
                    if (priority == context.priority) {
                        continue;
                    }

                    int loaded = events.size();
                    // Example: with loadBatchSize 200 and 150 events loaded, the next priority may
                    // add at most 50, and once 200 are held the loop stops; priorities are tried
                    // in Priority.values() order.
                    int remaining = config.loadBatchSize - loaded;
                    if (remaining <= 0) {
                        break;
                    }

                    // Same backend and extras with only the priority changed, so just that
                    // priority's events are queried.
                    TransportContext transportContext = context.withPriority(priority);
                    ArrayList<PersistedEvent> moreEvents = store.loadEvents(database, transportContext, remaining);

                    events.addAll(moreEvents);
                }

                HashMap<Long, Set<EventMetadata>> map = new HashMap<>();
                // Builds a selection such as "event_id IN (4,7,9)" from the loaded ids, so all
                // metadata comes back in one query instead of one query per event.
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    PersistedEvent pe = events.get(i);
                    selection.append(pe.id);
                    // Puts a comma between ids but none after the last one.
                    if (i < events.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');
                Cursor cursor = database.query("event_metadata", new String[]{
                        "event_id", "name", "value"}, selection.toString(), null, null, null, null
                        );
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Groups metadata rows by event id and creates the set the first time an
                        // id appears.
                        Set<EventMetadata> eventMetadata = map.get(id);
                        if (eventMetadata == null) {
                            eventMetadata = new HashSet<>();
                            map.put(id, eventMetadata);
                        }
                        eventMetadata.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursor.close();
                }

                // ListIterator.set swaps each enriched event in place, keeping the page's order
                // and size.
                ListIterator<PersistedEvent> pListIterator = events.listIterator();
                while (pListIterator.hasNext()) {
                    PersistedEvent persistedEvent = pListIterator.next();
                    // Events with no metadata rows keep their original object.
                    if (map.containsKey(persistedEvent.id)) {
                        EventDataBuilder builder = persistedEvent.event.toBuilder();
                        long i = persistedEvent.id;
                        Set<EventMetadata> eventMetadata = map.get(i);
                        for (EventMetadata e : eventMetadata) {
                            builder.addMetadata(e.name, e.value);
                        }
                        EventData eventData = builder.build();
                        // The event data is rebuilt through its builder, so a new PersistedEvent
                        // with the same id and transport context replaces the old one.
                        pListIterator.set(new PersistedEvent(i, persistedEvent.transportContext, eventData));
                    }
                }

                // The returned page can mix priorities, with the requested priority's events
                // first.
                return events;
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        // Owner supplies the handler used for results; payload is the WindowHost that receives the
        // outcome.
        BillingManager manager = (BillingManager) this.owner;
        WindowHost adapter = (WindowHost) this.payload;
        int responseCode = billingResult.getResponseCode();
        Handler mainHandler = (Handler) manager.mainHandler;
        // Only response code 0 together with a non-empty list counts as success; a successful call
        // that returns no products is reported as not found.
        if (responseCode == 0 && !list.isEmpty()) {
            // Posting through the handler runs the host update on that handler's thread rather
            // than on the thread delivering this callback.
            mainHandler.post(new UiTask(adapter, 3, list));
        } else {
            // The billing debug text is appended so the log entry and the host get the same
            // explanation.
            String message = "Product not found: " + billingResult.getDebugMessage();
            Log.e("BillingManager", message);
            mainHandler.post(new UiTask(adapter, 4, message));
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        Object obj = this.payload;
        Object obj2 = this.owner;

        // Kinds 9 and 10 keep the container in owner, while kind 14 and the default keep it in
        // payload; each branch's casts depend on this split.
        switch (this.kind) {
            case 9 -> {
                int color = LiveWallpaperActivity.DEFAULT_INT;
                ViewGroup adContainer = (ViewGroup) obj2;
                // Clearing first makes a reload replace the previous ad instead of stacking a
                // second one.
                adContainer.removeAllViews();
                LayoutInflater inflater = (LayoutInflater) obj;
                // Inflating with attachToRoot false takes layout params from the container but
                // adds the view only after it is filled.
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_wallpaper_layout, adContainer, false);
                TextView adHeadline = adView.findViewById(R.id.ad_headline);
                adHeadline.setText(nativeAdData.getHeadline());
                adView.setHeadlineView(adHeadline);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                // Media content may be absent, and the MediaView is registered either way.
                if (nativeAdData.getMediaContent() != null) {
                    mediaView.setMediaContent(nativeAdData.getMediaContent());
                }
                adView.setMediaView(mediaView);
                TextView adBody = adView.findViewById(R.id.ad_body);
                // Body and icon are registered with the ad view only when the ad has them; missing
                // ones collapse with GONE.
                if (nativeAdData.getBody() != null) {
                    adBody.setText(nativeAdData.getBody());
                    adBody.setVisibility(View.VISIBLE);
                    adView.setBodyView(adBody);
                } else {
                    adBody.setVisibility(View.GONE);
                }
                ImageView adIcon = adView.findViewById(R.id.ad_app_icon);
                NativeAd.Image icon = nativeAdData.getIcon();
                if (icon != null) {
                    adIcon.setImageDrawable(icon.getDrawable());
                    adIcon.setVisibility(View.VISIBLE);
                    adView.setIconView(adIcon);
                } else {
                    adIcon.setVisibility(View.GONE);
                }
                Button adCall = adView.findViewById(R.id.ad_call_to_action);
                if (nativeAdData.getCallToAction() != null) {
                    adCall.setText(nativeAdData.getCallToAction());
                    adCall.setVisibility(View.VISIBLE);
                    adView.setCallToActionView(adCall);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when an ad has no call to action.
                    adCall.setVisibility(View.INVISIBLE);
                }
                // All assets are registered before setNativeAd binds the ad to this view.
                adView.setNativeAd(nativeAdData);
                adContainer.addView(adView);
            }
            // Payload is an Activity that supplies the inflater here, and only the headline is
            // filled and registered; the layout's other views stay as inflated.
            case 10 -> {
                ViewGroup adContainer = (ViewGroup) obj2;
                adContainer.removeAllViews();
                Activity activity = (Activity) obj;
                LayoutInflater inflater = LayoutInflater.from(activity);
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_wallpaper_layout, adContainer, false);
                TextView adHeadline = adView.findViewById(R.id.ad_headline);
                adHeadline.setText(nativeAdData.getHeadline());
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setNativeAd(nativeAdData);
                adContainer.addView(adView);
            }
            case 14 -> {
                // Owner is the adapter whose fragment context supplies the inflater, and payload
                // is the container.
                StaticWallpaperAdapter adapter = (StaticWallpaperAdapter) this.owner;
                LayoutInflater inflater = LayoutInflater.from(adapter.fragment.context);
                ViewGroup adContainer = (ViewGroup) obj;
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_wallpaper_layout, adContainer, false);
                // Every asset view is registered first and then read back through the getters,
                // each guarded against null in case the layout lacks that view.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                if (adView.getHeadlineView() != null) {
                    ((TextView) adView.getHeadlineView()).setText(nativeAdData.getHeadline());
                }
                // A missing asset hides its view with GONE, and a present one sets it VISIBLE
                // again in case the layout starts it hidden.
                if (nativeAdData.getBody() == null) {
                    if (adView.getBodyView() != null) {
                        adView.getBodyView().setVisibility(View.GONE);
                    }
                } else {
                    if (adView.getBodyView() != null) {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAdData.getBody());
                    }
                }
                if (nativeAdData.getAdvertiser() == null) {
                    if (adView.getAdvertiserView() != null) {
                        adView.getAdvertiserView().setVisibility(View.GONE);
                    }
                } else {
                    if (adView.getAdvertiserView() != null) {
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getAdvertiserView()).setText(nativeAdData.getAdvertiser());
                    }
                }
                if (nativeAdData.getIcon() == null) {
                    if (adView.getIconView() != null) {
                        adView.getIconView().setVisibility(View.GONE);
                    }
                } else {
                    if (adView.getIconView() != null) {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAdData.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                }
                if (nativeAdData.getCallToAction() == null) {
                    if (adView.getCallToActionView() != null) {
                        adView.getCallToActionView().setVisibility(View.GONE);
                    }
                } else {
                    if (adView.getCallToActionView() != null) {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAdData.getCallToAction());
                    }
                }
                if (nativeAdData.getMediaContent() != null && adView.getMediaView() != null) {
                    adView.getMediaView().setMediaContent(nativeAdData.getMediaContent());
                }
                adView.setNativeAd(nativeAdData);
                // Unlike kinds 9 and 10, the container is cleared just before the add rather than
                // before inflation.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
            // Owner is the ThemeActivity whose inflater is used and payload the container; the
            // ad_native_settings layout is filled the same way as kind 9.
            default -> {
                int color = ThemeActivity.FLAG_NONE;
                ThemeActivity activity = (ThemeActivity) obj2;
                ViewGroup adContainer = (ViewGroup) obj;
                adContainer.removeAllViews();
                LayoutInflater inflater = activity.getLayoutInflater();
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_native_settings, adContainer, false);
                TextView adHeadline = adView.findViewById(R.id.ad_headline);
                adHeadline.setText(nativeAdData.getHeadline());
                adView.setHeadlineView(adHeadline);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                if (nativeAdData.getMediaContent() != null) {
                    mediaView.setMediaContent(nativeAdData.getMediaContent());
                }
                adView.setMediaView(mediaView);
                TextView adBody = adView.findViewById(R.id.ad_body);
                if (nativeAdData.getBody() != null) {
                    adBody.setText(nativeAdData.getBody());
                    adBody.setVisibility(View.VISIBLE);
                    adView.setBodyView(adBody);
                } else {
                    adBody.setVisibility(View.GONE);
                }
                ImageView adIcon = adView.findViewById(R.id.ad_app_icon);
                NativeAd.Image icon = nativeAdData.getIcon();
                if (icon != null) {
                    adIcon.setImageDrawable(icon.getDrawable());
                    adIcon.setVisibility(View.VISIBLE);
                    adView.setIconView(adIcon);
                } else {
                    adIcon.setVisibility(View.GONE);
                }
                Button adCall = adView.findViewById(R.id.ad_call_to_action);
                if (nativeAdData.getCallToAction() != null) {
                    adCall.setText(nativeAdData.getCallToAction());
                    adCall.setVisibility(View.VISIBLE);
                    adView.setCallToActionView(adCall);
                } else {
                    adCall.setVisibility(View.INVISIBLE);
                }
                adView.setNativeAd(nativeAdData);
                adContainer.addView(adView);
            }
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {

            case 16 -> {
                // Kind 16 deletes the events whose ids are in payload, through the uploader's
                // event store.
                final EventStore store = (EventStore) ((EventUploader) this.owner).eventStore;
                Iterable iterable = (Iterable) this.payload;

                // An empty id collection skips the statement entirely, so a DELETE with no ids is
                // never built.
                if (iterable.iterator().hasNext()) {
                    // The id list text from EventStore.toIdList is appended directly after "in ".
                    String query = "DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable);
                    store.getDatabase().compileStatement(query).execute();
                }

                return null;
            }

            default -> {
                // The default kind reports dropped events, and payload maps each transport name to
                // its count.
                final EventUploader uploader = (EventUploader) this.owner;
                Map<String, Integer> map = (Map<String, Integer>) this.payload;
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    // Each Integer count widens to long for recordDroppedEvents; a null count
                    // would throw while unboxing.
                    long count = (long) entry.getValue();
                    // Every entry is recorded with the same INVALID_PAYLOD reason, one call per
                    // transport.
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String transportName = entry.getKey();
                    ((EventStore) uploader.metricsStore).recordDroppedEvents(count, reason, transportName);
                }

                return null;
            }
        }
    }

    @Override
    public void getToken(boolean forceRefresh, ConnectionTokenProvider.GetTokenCallback callback) {
        // Ignores kind and passes owner as the TokenProvider, payload as the
        // ScheduledExecutorService, and the refresh flag and callback unchanged to Context.a.
        Context.a((TokenProvider) owner, (ScheduledExecutorService) payload, forceRefresh, callback);
    }

    @Override
    public void onComplete(Task task) {

        final Object obj = this.owner;

        switch (this.kind) {

            // Kind 7 hands owner, payload as the Intent and the finished task to
            // LibraryLambda.call, naming a method of EnhancedIntentService.
            case 7 -> LibraryLambda.call(EnhancedIntentService.class, "lambda$onStartCommand$1", obj, new Class[]{Intent.class, Task.class}, this.payload, task);

            default -> {
                final Object obj2 = this.payload;
                final MainActivity activity = (MainActivity) this.owner;
                ConstraintLayout rootLayout = MainActivity.mainLayout;
                // Only a successful task overwrites the stored value; on failure any value saved
                // earlier stays as it was.
                if (task.isSuccessful()) {
                    // Payload must be the FirebaseRemoteConfig this task belongs to; the value is
                    // read as a long and stored under the same key.
                    final long graceTime = ((FirebaseRemoteConfig) obj2).getLong("ad_grace_period_minutes");
                    MainActivity mainActivity = activity.activity;
                    SharedPreferences preferences = MyApplication.getPreferences(mainActivity);
                    // apply() writes the preference asynchronously, so this callback does not wait
                    // on storage.
                    preferences.edit().putLong("ad_grace_period_minutes", graceTime).apply();
                }
            }
        }
    }

    @Override
    public Object then(Task project) {
        // Each kind forwards owner, payload and the completed task to LibraryLambda.call with the
        // matching parameter types, and that call's result becomes the continuation's result.
        return switch (this.kind) {
            case 3 -> {
                // Kind 3 takes a ConfigFetchHandler as owner and a Date as payload.
                ConfigFetchHandler h = (ConfigFetchHandler) this.owner;
                Date d = (Date) this.payload;
                yield LibraryLambda.call(ConfigFetchHandler.class, "lambda$fetchIfCacheExpiredAndNotThrottled$3", h, new Class[]{Date.class, Task.class}, d, project);
            }
            case 4 -> {
                // Kind 4 takes the same handler with a Map payload.
                ConfigFetchHandler h = (ConfigFetchHandler) this.owner;
                Map m = (Map) this.payload;
                yield LibraryLambda.call(ConfigFetchHandler.class, "lambda$fetchNowWithTypeAndAttemptNumber$1", h, new Class[]{Map.class, Task.class}, m, project);
            }
            default -> {
                // The default takes a ConfigRealtimeHttpClient as owner, with another Task in
                // payload passed ahead of the completed one.
                ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.owner;
                Task f = (Task) this.payload;
                yield LibraryLambda.call(ConfigRealtimeHttpClient.class, "lambda$beginRealtimeHttpStream$1", client, new Class[]{Task.class, Task.class}, f, project);
            }
        };
    }
}
