/*
 * Reacts to shared-preference changes in one of four ways, chosen by kind. Kinds 0 and 1 walk the
 * owner's subscriber list under the owner's lock and act when a subscriber's watched-key map,
 * looked up by this listener's key, contains the changed preference. Kind 2 stores a freshly read
 * value. The remaining kind mirrors selected preferences into the JSONObject held in key.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object key;
    /**
     * Not final, because the no-arg constructor leaves it null; for the mirroring kind it must be
     * set to the List of watched keys before a change arrives.
     */
    public Object owner;

    public PreferenceChangeListener(int kind, Object owner, String key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    public PreferenceChangeListener() {
        this.kind = 3;
        this.key = new JSONObject();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (kind) {
            case 0: {
                // The field key selects the entry in each subscription's map, while the parameter
                // key is the preference that changed.
                synchronized (this.owner) {
                    for (PreferenceSubscription subscription : (ArrayList<PreferenceSubscription>) ((PreferenceMonitor) this.owner).listeners) {
                        String str = (String) this.key;
                        PreferenceMonitor monitor = subscription.monitor;
                        Map map = subscription.watchedKeys;
                        if (map.containsKey(str)) {
                            Set set = (Set) map.get(str);
                            if (set.contains(key)) {
                                ChangeTracker tracker = monitor.changeTracker;
                                // The tracker's callback receives -1 together with this wall-clock
                                // time.
                                long currentTimeMillis = System.currentTimeMillis();
                                ((ChangeCallback) tracker.callback).onChanged(-1, currentTimeMillis);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                synchronized (this.owner) {
                    for (PreferenceObserver observer : (ArrayList<PreferenceObserver>) ((PreferenceObserverRegistry) this.owner).observers) {
                        String str = (String) this.key;
                        Map map = observer.watchedKeys;
                        if (map.containsKey(str)) {
                            Set set = (Set) map.get(str);
                            if (set.contains(key)) {
                                // Here a matching change does not call back; it marks the event
                                // bus cache as out of date.
                                ComponentRegistry.INSTANCE.eventBus.getCacheState().setUpToDate(false);
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                RequestConfig requestConfig = (RequestConfig) this.owner;
                String preferenceKey = (String) this.key;
                // Re-reads the value for this listener's own key on every change, whichever key
                // changed.
                requestConfig.latestValue.set(PreferenceValueReader.read(requestConfig.preferences, preferenceKey));
                return;
            }
            default: {
                // A null key, or one outside the watched list, is ignored.
                if (key == null || !((List) this.owner).contains(key)) {
                    return;
                }
                try {
                    // A value missing from getAll means the preference was removed, so its entry
                    // is dropped; otherwise the current value replaces it.
                    Object obj = sharedPreferences.getAll().get(key);
                    JSONObject collected = (JSONObject) this.key;
                    if (obj == null) {
                        collected.remove(key);
                    } else {
                        collected.put(key, obj);
                    }
                } catch (JSONException e) {
                    ComponentRegistry.INSTANCE.eventBus.reportError("InspectorSharedPreferenceCollector.onSharedPreferenceChanged", e);
                }
                return;
            }
        }
    }
}
