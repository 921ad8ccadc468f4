/*
 * Wraps one untyped target whose kind depends on the constructor used: a weak view reference, a
 * lock object, a SizedPool, a bounded deque of Recyclable items, a listener-to-executor map, or a
 * MeasurementApp. Most methods cast target to the type they expect, so only methods matching the
 * constructor used run without ClassCastException. The measurement getters make MeasurementApp
 * check that a component is initialized or created before returning it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ServiceHolder implements EmojiLoaderFactory, MeasurementServices {

    public Object target;

    public static MessageDigest md5Digest;

    public ServiceHolder(View view) {
        this.target = new WeakReference<>(view);
    }

    public void reset() {
    }

    /**
     * 4 gives a plain lock object, 5 a SizedPool of 20 bound to this holder for createHelper, and
     * any other value an ArrayDeque of capacity 20 for recycle.
     */
    public ServiceHolder(int i) {
        switch (i) {
            case 4:
                this.target = new Object();
                return;
            case 5:
                this.target = new SizedPool(20, this);
                return;
            default:
                char[] chars = ConversionUtils.HEX_DIGITS;
                this.target = new ArrayDeque<Recyclable>(20);
        }
    }

    /**
     * Each ListenerEntry becomes one map entry; a listener listed twice keeps the executor of its
     * last entry, since HashMap.put replaces it.
     */
    public ServiceHolder(Set set) {
        this.target = new HashMap<>();

        synchronized (this) {
            for (ListenerEntry entry : (Set<ListenerEntry>) set) {
                synchronized (this) {
                    this.addListener(entry.listener, entry.executor);
                }
            }
        }
    }

    public ServiceHolder(Object obj) {
        this.target = obj;
    }

    public ServiceHolder(MeasurementApp measurementApp) {
        Checks.checkNotNull(measurementApp);
        this.target = measurementApp;
    }

    /**
     * Needs the constructor with 5, which stores the SizedPool submitted here.
     */
    public Result createHelper() {
        return MainExecutor.INSTANCE.submit((SizedPool) this.target);
    }

    @Override
    public Lifecycle3 getLifecycle() {
        Lifecycle3 lifecycle = ((MeasurementApp) this.target).lifecycle;
        // ensureInitialized runs before the lifecycle is returned, so callers receive only a
        // checked component.
        MeasurementApp.ensureInitialized(lifecycle);
        return lifecycle;
    }

    @Override
    public MeasurementLogger getLogger() {
        MeasurementLogger logger = ((MeasurementApp) this.target).logger;
        MeasurementApp.ensureInitialized(logger);
        return logger;
    }

    @Override
    public MeasurementConfig getCore() {
        return ((MeasurementApp) this.target).config;
    }

    @Override
    public Context getContext() {
        return ((MeasurementApp) this.target).context;
    }

    @Override
    public TimeSource getBroadcastFlags() {
        return ((MeasurementApp) this.target).timeSource;
    }

    public UtilComponent getUtilComponent() {
        UtilComponent component = ((MeasurementApp) this.target).utilComponent;
        MeasurementApp.ensureCreated(component);
        return component;
    }

    public ConfigComponent getConfigComponent() {
        ConfigComponent component = ((MeasurementApp) this.target).configComponent;
        MeasurementApp.ensureCreated(component);
        return component;
    }

    public void shutdown() {
        Lifecycle3 lifecycle = ((MeasurementApp) this.target).lifecycle;
        MeasurementApp.ensureInitialized(lifecycle);
        lifecycle.shutdown();
    }

    @Override
    public LoaderSession createSession(Object r) {
        return new SessionAdapter(2, (EmojiCompatConfig) this.target);
    }


    /**
     * Caps the pool at 20 items; anything offered beyond that is dropped.
     */
    public void recycle(Recyclable item) {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(item);
        }
    }

    /**
     * Posts one ListenerDispatch per listener on that listener's own executor; holding the lock
     * while iterating stops addListener from changing the map mid-loop.
     */
    public synchronized void notifyListeners(final ListenerEvent event) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.target).entrySet()) {
            final Object key = entry.getKey();
            Executor value = (Executor) entry.getValue();

            value.execute(new ListenerDispatch(event, 5, key));
        }
    }

    public synchronized void addListener(Object obj, Executor executor) {
        ((HashMap) this.target).put(obj, executor);
    }

    /**
     * Returns the MD5 MessageDigest.
     */
    public MessageDigest getMd5Digest() {
        // Locks on target and caches the digest in the static md5Digest, so later calls return the
        // same instance; if both attempts throw NoSuchAlgorithmException the result is null.
        synchronized (this.target) {
            MessageDigest messageDigest = md5Digest;

            if (messageDigest != null) {
                return messageDigest;
            }

            for (int i = 0; i < 2; i++) {
                try {
                    md5Digest = MessageDigest.getInstance("MD5");

                } catch (NoSuchAlgorithmException e) {

                }
            }
            return md5Digest;
        }
    }
}
