/*
 * Adapts one object to many unrelated callback, provider and service interfaces. Each instance
 * pairs a kind code with a single delegate object, and each interface method casts that delegate
 * to the type it needs and forwards to it. As a result, only the methods matching the delegate's
 * actual type can be called without a ClassCastException. The kind code chooses behaviour only in
 * the menu and weather callbacks; elsewhere it only matters for which delegate a constructor
 * builds. The largest method, performRequest, runs a blocking HTTP exchange with conditional cache
 * headers, pooled body buffers and a retry policy that may give up.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.datastore.core.CorruptionException;
import androidx.profileinstaller.ProfileInstallReceiver;

import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.jarviswidgets.WeatherBatteryBig;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzaop;
import com.google.android.gms.internal.ads.zzaou;
import com.google.android.gms.internal.ads.zzapc;
import com.google.android.gms.internal.ads.zzape;
import com.google.android.gms.internal.ads.zzapo;
import com.google.android.gms.internal.ads.zzapp;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.coroutines.Continuation;

/**
 * One class serves every interface listed. Callers pick the right constructor and delegate for the
 * interface they will use, since no method checks the delegate's type before casting.
 */
public class TypedDelegate implements MenuBuilder.Callback, 
                                  NativeAdListener, 
                                  DataSource, 
                                  CompletionCallback, 
                                  ResultDelivery, 
                                  WebViewFactory, 
                                  Refreshable, 
                                  ActionRequirements, 
                                  TimingReporter, 
                                  LoaderFactory, 
                                  ViewAction, 
                                  HeaderMap, 
                                  ObjectProvider, 
                                  UriLoaderFactory, 
                                  TimestampScaler, 
                                  RequestNetwork, 
                                  OnCanceledListener, 
                                  FailureListener, 
                                  Callbacks, 
                                  SuccessListener, 
                                  WeatherCallback, 
                                  ParcelSender, 
                                  EngineLoadListener {
    
    public static TypedDelegate instance;
    /**
     * Fixed at construction. Kind 0 selects the navigation-view branch of the menu callbacks, and
     * 11 selects the weather-fragment branch of onError and showStatus. Kinds 8, 21, 25 and 29
     * make the one-argument constructor build its own delegate.
     */
    public final int kind;
    /**
     * Untyped target of every forwarded call. It stays null for kinds the one-argument constructor
     * doesn't handle, and such instances fail on any delegating method.
     */
    public Object delegate;

    /**
     * Builds the delegate from the kind alone. Kind 21's one-count latch is released by
     * onCanceled, onFailure or onSuccess. Kind 25's 4096 byte pool feeds the buffers
     * performRequest reads bodies into.
     */
    public TypedDelegate(int n) {
        this.kind = n;
        switch (n) {
            case 8: {
                ObjectProvider scheduler = EventClockProvider.INSTANCE;
                this.delegate = scheduler;
                return;
            }
            case 21: {
                this.delegate = new CountDownLatch(1);
                return;
            }
            case 25: {
                BytePool pool = new BytePool(4096);
                this.delegate = pool;
                return;
            }
            case 29: {
                this.delegate = new AtomicBoolean(false);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * General form: the caller supplies both the kind and a delegate whose type matches the
     * methods it will call.
     */
    public TypedDelegate(int n, Object object) {
        this.kind = n;
        this.delegate = object;
    }

    public TypedDelegate(SourceConfig sourceConfig) {
        this.kind = 15;
        this.delegate = sourceConfig;
        boolean bl = sourceConfig.enabled;
    }

    /**
     * Keeps the group's overlay rather than the group itself, so later calls act on the overlay.
     */
    public TypedDelegate(ViewGroup viewGroup) {
        this.kind = 16;
        this.delegate = viewGroup.getOverlay();
    }

    /**
     * Rejects a null callback at once with the label "produceNewData", rather than failing later
     * inside handleCorruption.
     */
    public TypedDelegate(StartCallback startCallback) {
        this.kind = 7;
        Strings.checkNotNull(startCallback, "produceNewData");
        this.delegate = startCallback;
    }

    private final void ignoreString(String string2) {}

    private final void ignoreMenu(MenuBuilder menuBuilder) {}

    @Override
    public void onCompleted(CompletedTask completedTask) {
        // State changes happen under the request state's own lock, so threads waiting on that lock
        // see a consistent pending task and listener when they wake.
        synchronized (((RequestState) this.delegate).lock) {
            RequestState state = (RequestState) this.delegate;
            state.pendingTask = null;
            if ((StateListener) state.listener != null) {
                state.listener = null;
            }
            // notifyAll must run while holding the monitor, or Java throws
            // IllegalMonitorStateException. It wakes every thread waiting on the lock.
            state.lock.notifyAll();
            return;
        }
    }

    @Override
    public Set getKeys() {
        // The delegate is unwrapped to its key holder first, so the returned set comes from the
        // underlying entries.
        return ((KeyHolder) HeaderMaps.unwrap((HeaderMap) this.delegate)).entries();
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // Whatever the callback produces for the corruption error is returned as the replacement
        // data.
        return ((StartCallback) this.delegate).invoke(corruptionException);
    }

    @Override
    public void sendResult(Object object) {
        ServiceHolder serviceHolder = (ServiceOwner) this.delegate;
        ResultValue value = (ResultValue) object;
        // Notifying inside the holder's monitor keeps this result message from interleaving with
        // other synchronized work on the same holder, send included.
        synchronized (serviceHolder) {
            serviceHolder.notifyListeners(new ResultMessage(3, value));
        }
    }

    @Override
    public void clear() {
        ((HeaderMap) this.delegate).clear();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory hands back a provider-side object; the support library's reflection helper
        // wraps it so it can be used through the support-library interface.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public void reportSuccess(int n, long l2) {
        // The argument is a start time in wall-clock milliseconds; for example, a start of 1000
        // and a current time of 1250 log an elapsed time of 250.
        long elapsed = System.currentTimeMillis() - l2;
        ((NetworkResponse) this.delegate).logSuccess(n, elapsed);
    }

    @Override
    public DataLoader build(LoaderRegistry options) {
        // The loader keeps this instance as its factory, so openResolver later supplies the
        // content resolver stored as the delegate.
        return new UriDataLoader(this);
    }

    @Override
    public void onAdLoaded(NativeAdView nativeAdView) {
        // Marks ads as available and caches the loaded view; the adapter is refreshed so its list
        // can redraw with the ad, and release turns the flag off again.
        ParallaxWallpaperActivity parallaxWallpaperActivity = (ParallaxWallpaperActivity) this.delegate;
        parallaxWallpaperActivity.adsEnabled = true;
        parallaxWallpaperActivity.cachedAdView = nativeAdView;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = parallaxWallpaperActivity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.delegate;
        // Only views the behaviour agrees can be dismissed are moved; otherwise false tells the
        // caller the action wasn't handled.
        boolean canSwipe = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canSwipe) {
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            // The swipe direction is package-private in the behavior; it is reached by name.
            int direction = (Integer) LibraryAccess.get(behavior, "swipeDirection");
            // The view slides left by its width when direction is 0 in right-to-left layout or 1
            // in left-to-right, and right otherwise. For example, a 300-pixel view with direction
            // 1 in left-to-right moves by -300.
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            // Fully transparent after the slide, so the view disappears before the listener hears
            // of the dismissal.
            view.setAlpha(0.0F);
            SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public Object get() {
        // Builds a scheduler config from the clock supplied by the wrapped provider, with one
        // entry per priority giving a delta, a maximum delay in milliseconds and a flag set.
        Clock clock = (Clock) ((ObjectProvider) this.delegate).get();
        HashMap configs = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // The default priority uses a 30000 delta; the highest priority below uses 1000.
        Long defaultDelta = 30000L;
        Long defaultMaxDelay = 86400000L;
        configs.put(defaultPriority, new ConfigValue(defaultDelta, defaultMaxDelay, defaultFlags));
        Priority highestPriority = Priority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        Long highestDelta = 1000L;
        Long highestMaxDelay = 86400000L;
        configs.put(highestPriority, new ConfigValue(highestDelta, highestMaxDelay, highestFlags));
        Priority veryLowPriority = Priority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        // Very low priority uses 86400000 for both values and carries the DEVICE_IDLE flag. Every
        // priority shares the same maximum delay.
        Long veryLowDelta = 86400000L;
        Long veryLowMaxDelay = 86400000L;
        ConfigFlag[] flagArray = {ConfigFlag.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagArray)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configs.put(veryLowPriority, new ConfigValue(veryLowDelta, veryLowMaxDelay, veryLowFlags));
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Three entries are put in, so this throws whenever Priority declares more values than the
        // three configured.
        if (configs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerConfig(clock, configs);
    }

    @Override
    public DataFlow getData() {
        return ((DataSource) this.delegate).getData();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public ResourceFetcher openResolver(Uri uri) {
        return new ContentUriLoader((ContentResolver) this.delegate, uri, 0);
    }

    @Override
    public long scaleTimestamp(long l2) {
        StreamMetadata timeSource = (StreamMetadata) this.delegate;
        // Scales by numerator per million and clamps to the range 0 to lastIndex - 1. For example,
        // 2000000 with numerator 30 gives 60, which becomes 49 when lastIndex is 50, and a
        // negative input gives 0.
        return Math.max(0L, Math.min(l2 * timeSource.numerator / 1000000L, timeSource.lastIndex + -1L));
    }

    @Override
    public boolean isEmpty() {
        return ((HeaderMap) this.delegate).isEmpty();
    }

    @Override
    public Object update(BinaryOperation binaryOperation, Continuation completion) {
        // The operation is wrapped with a null second argument before the wrapped source runs the
        // update with the caller's continuation.
        ArgsHolder argsHolder = new ArgsHolder(binaryOperation, null);
        return ((DataSource) this.delegate).update(argsHolder, completion);
    }

    @Override
    public void reportFailure(int n, String string2, long l2) {
        // Same elapsed-time rule as reportSuccess; the message goes in the last slot and the two
        // unused slots are null.
        long elapsed = System.currentTimeMillis() - l2;
        ((NetworkResponse) this.delegate).logFailure(n, elapsed, null, null, string2);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                ((NavigationView) this.delegate).getClass();
                return false;
            }
            default: {
                // The toolbar's own menu callback is read by field name; when it is absent the
                // item counts as not handled.
                MenuBuilder.Callback toolbarMenuCallback = (MenuBuilder.Callback) LibraryAccess.get((Toolbar) this.delegate, "mMenuBuilderCallback");
                return toolbarMenuCallback != null && toolbarMenuCallback.onMenuItemSelected(menuBuilder, menuItem);
            }
        }
    }

    @Override
    public void refresh() {
        ((Refreshable) this.delegate).refresh();
    }

    @Override
    public NetworkResult performRequest(NetworkRequest request) {
        // Loops until a 2xx or 304 result is returned or a failure is thrown. Throwables escape
        // unchecked through sneakyThrow, because the method declares none.
        try {
            RetryPolicy retryPolicy = request.retryPolicy;
            String url = request.url;
            // elapsedRealtime is monotonic, so durations here are unaffected by wall-clock
            // changes.
            long start = SystemClock.elapsedRealtime();
            while (true) {
                Collections.emptyList();
                RawResponse rawResponse = null;
                byte[] body = null;
                IOException failure;
                try {
                    CachedResponse cacheEntry = request.cacheEntry;
                    Map cacheHeaders;
                    // Without a cache entry no conditional headers are sent, and a 304 answer
                    // below then carries no data.
                    if (cacheEntry == null) {
                        cacheHeaders = Collections.emptyMap();
                    } else {
                        HashMap conditionalHeaders = new HashMap<>();
                        String etag = cacheEntry.etag;
                        // A stored entity tag lets the server answer 304 when the resource is
                        // unchanged.
                        if (etag != null) {
                            conditionalHeaders.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        // Zero or negative times are skipped. Locale.US and GMT keep day and month
                        // names in English and the time in the zone the HTTP date format names.
                        if (lastModified > 0L) {
                            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            format.setTimeZone(TimeZone.getTimeZone("GMT"));
                            conditionalHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                        }
                        cacheHeaders = conditionalHeaders;
                    }
                    HashMap headers = new HashMap<>();
                    headers.putAll(cacheHeaders);
                    // Request headers are added after the cache headers, so a caller-set
                    // If-None-Match or If-Modified-Since replaces the derived one.
                    headers.putAll(request.getHeaders());
                    URL requestUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection();
                    connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
                    int timeoutMs = retryPolicy.timeoutMs;
                    connection.setConnectTimeout(timeoutMs);
                    connection.setReadTimeout(timeoutMs);
                    // Caching is done through the request's cache entry, so the connection's own
                    // cache is turned off.
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    "https".equals(requestUrl.getProtocol());
                    // The connection stays open only when the response body is handed to the caller
                    boolean hasBody = false;
                    // On any throwable before a body is handed on, the connection is closed here
                    // and the throwable rethrown.
                    try {
                        for (String name : (Set<String>) headers.keySet()) {
                            connection.setRequestProperty(name, (String) headers.get(name));
                        }
                        // Any nonzero method code means POST; only code 0 means GET.
                        if (request.method != 0) {
                            connection.setRequestMethod("POST");
                            byte[] requestBody = request.getBody();
                            if (requestBody != null) {
                                connection.setDoOutput(true);
                                // A form-encoded content type is applied only when the caller set
                                // none.
                                if (!connection.getRequestProperties().containsKey("Content-Type")) {
                                    connection.setRequestProperty("Content-Type",
                                            "application/x-www-form-urlencoded; charset=UTF-8");
                                }
                                OutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                                outputStream.write(requestBody);
                                outputStream.close();
                            }
                        } else {
                            connection.setRequestMethod("GET");
                        }
                        int responseCode = connection.getResponseCode();
                        // -1 means the reply wasn't valid HTTP, and it is treated as an I/O
                        // failure.
                        if (responseCode == -1) {
                            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
                        }
                        // Informational, 204 and 304 replies carry no body, so they get length -1
                        // and no stream. Any other code keeps the connection open for its stream.
                        if (responseCode >= 100 && responseCode < 200 || responseCode == 204 || responseCode == 304) {
                            rawResponse = new RawResponse(responseCode, Header.listOf(connection.getHeaderFields()), -1, null);
                        } else {
                            hasBody = true;
                            rawResponse = new RawResponse(responseCode, Header.listOf(connection.getHeaderFields()),
                                    connection.getContentLength(), new ConnectionStream(connection, 1));
                        }
                    } catch (Throwable throwable) {
                        if (!hasBody) {
                            connection.disconnect();
                        }
                        throw throwable;
                    }
                    // Connections whose body was handed to the stream stay open until that stream
                    // is closed.
                    if (!hasBody) {
                        connection.disconnect();
                    }
                    int statusCode = rawResponse.statusCode;
                    List responseHeaders = Collections.unmodifiableList(rawResponse.headers);
                    // For 304, headers from the new reply win; cached headers are added only for
                    // names not already present, compared case-insensitively. For example, a reply
                    // with "Date" and a cache with "date" and "Content-Type" add only
                    // Content-Type.
                    if (statusCode == 304) {
                        long elapsed = SystemClock.elapsedRealtime() - start;
                        CachedResponse entry = request.cacheEntry;
                        NetworkResult result;
                        if (entry == null) {
                            result = new NetworkResult(304, null, true, elapsed, responseHeaders);
                        } else {
                            TreeSet headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                            if (!responseHeaders.isEmpty()) {
                                for (Header header : (List<Header>) responseHeaders) {
                                    headerNames.add(header.name);
                                }
                            }
                            ArrayList combinedHeaders = new ArrayList<>(responseHeaders);
                            // The full cached header list is preferred; the name-to-value map is
                            // the fallback when that list is null.
                            List cachedHeaders = entry.allResponseHeaders;
                            if (cachedHeaders != null) {
                                if (!cachedHeaders.isEmpty()) {
                                    for (Header header : (List<Header>) entry.allResponseHeaders) {
                                        if (!headerNames.contains(header.name)) {
                                            combinedHeaders.add(header);
                                        }
                                    }
                                }
                            } else if (!entry.responseHeaders.isEmpty()) {
                                for (Map.Entry headerEntry : (Set<Map.Entry>) entry.responseHeaders.entrySet()) {
                                    if (!headerNames.contains(headerEntry.getKey())) {
                                        combinedHeaders.add(new Header((String) headerEntry.getKey(),
                                                (String) headerEntry.getValue()));
                                    }
                                }
                            }
                            result = new NetworkResult(304, entry.data, true, elapsed, combinedHeaders);
                        }
                        return result;
                    }
                    InputStream stream = rawResponse.stream;
                    if (stream != null) {
                        int contentLength = rawResponse.contentLength;
                        BytePool pool = (BytePool) this.delegate;
                        // The output is sized from the content length and draws memory from the
                        // shared pool, and reads go through a pooled buffer of at least 1024
                        // bytes.
                        PoolStream output = new PoolStream(pool, contentLength);
                        byte[] buffer = null;
                        byte[] bytes;
                        try {
                            buffer = pool.getBuf(1024);
                            while (true) {
                                int read = stream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            bytes = output.toByteArray();
                        } finally {
                            try {
                                stream.close();
                            } catch (IOException iOException) {
                                VolleyLog.verbose("Error occurred when closing InputStream");
                            }
                            pool.returnBuf(buffer);
                            output.close();
                        }
                        body = bytes;
                    } else {
                        // Without a stream the body is empty rather than null, which later puts a
                        // non-2xx reply on the status-code branch of the failure handling.
                        body = new byte[0];
                    }
                    long elapsed = SystemClock.elapsedRealtime() - start;
                    // Logs every response when verbose logging is on, and slow ones over 3000
                    // milliseconds regardless.
                    if (VolleyLog.enabled || elapsed > 3000L) {
                        Object size;
                        if (body != null) {
                            size = body.length;
                        } else {
                            size = "null";
                        }
                        Object[] args = new Object[5];
                        args[0] = request;
                        args[1] = elapsed;
                        args[2] = size;
                        args[3] = statusCode;
                        args[4] = retryPolicy.retryCount;
                        VolleyLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                args);
                    }
                    // A non-2xx status becomes an IOException so it shares the failure path.
                    // rawResponse and body stay set, so that path can tell a bad status from a
                    // failed connection.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    return new NetworkResult(statusCode, body, false,
                            SystemClock.elapsedRealtime() - start, responseHeaders);
                } catch (IOException iOException) {
                    failure = iOException;
                }
                RetryAttempt attempt;
                // Classification: a socket timeout retries as "socket"; a malformed URL fails at
                // once; no response at all throws zzape; a missing body retries as "network".
                if (failure instanceof SocketTimeoutException) {
                    attempt = new RetryAttempt("socket", 12, new zzapp());
                } else {
                    if (failure instanceof MalformedURLException) {
                        throw new RuntimeException("Bad URL ".concat(String.valueOf(url)), failure);
                    }
                    if (rawResponse == null) {
                        throw new zzape(failure);
                    }
                    Object[] args = new Object[2];
                    int statusCode = rawResponse.statusCode;
                    args[0] = statusCode;
                    args[1] = url;
                    VolleyLog.error("Unexpected response code %d for %s", args);
                    if (body != null) {
                        List responseHeaders = Collections.unmodifiableList(rawResponse.headers);
                        SystemClock.elapsedRealtime();
                        if (responseHeaders != null) {
                            if (responseHeaders.isEmpty()) {
                                Collections.emptyMap();
                            } else {
                                TreeMap headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                                for (Header header : (List<Header>) responseHeaders) {
                                    headerMap.put(header.name, header.value);
                                }
                            }
                        }
                        if (responseHeaders != null) {
                            Collections.unmodifiableList(responseHeaders);
                        }
                        // With a body, 401 and 403 retry as "auth", other 4xx codes throw zzaou,
                        // and the rest, 5xx and informational included, throw zzapo.
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new zzaou(0);
                            }
                            throw new zzapo(0);
                        }
                        attempt = new RetryAttempt("auth", 12, new zzaop(0));
                    } else {
                        attempt = new RetryAttempt("network", 12, new zzapc());
                    }
                }
                String marker = (String) attempt.marker;
                int timeout = retryPolicy.timeoutMs;
                try {
                    zzapq error = (zzapq) attempt.error;
                    // Each failure counts one retry and doubles the timeout. Starting from
                    // retryCount 0 and 2500, the first failure retries at 5000 and the second
                    // gives up.
                    int attempts = ++retryPolicy.retryCount;
                    retryPolicy.timeoutMs = (int) (float) timeout + timeout;
                    if (attempts > 1) {
                        throw error;
                    }
                } catch (zzapq zzapq2) {
                    // The marker records the timeout of the attempt that failed before the error
                    // is rethrown.
                    request.addMarker(marker + "-timeout-giveup [timeout=" + timeout + "]");
                    throw zzapq2;
                }
                // Recorded before the loop sends the request again with the doubled timeout.
                request.addMarker(marker + "-retry [timeout=" + timeout + "]");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Set names() {
        // Names are stored encoded, so each is decoded on the way out, and the decoded list
        // becomes a set.
        Iterable iterable = (Iterable) ((HeaderMap) this.delegate).names();
        ArrayList arrayList = new ArrayList<>(CollectionHelpers.collectionSize(iterable, 10));
        for (String string2 : (Iterable<String>) iterable) {
            arrayList.add(HeaderCodec.decode(string2, 0, 0, false, 15));
        }
        return SetHelpers.toSet(arrayList);
    }

    @Override
    public void setHeader(String string2, Iterable iterable) {
        Strings.checkNotNull(string2, "name");
        Strings.checkNotNull(iterable, "values");
        // Names are encoded with the false flag and values with true, the same flags getAll uses,
        // so lookups match what was stored.
        String encodedName = HeaderCodec.encode(string2, false);
        ArrayList arrayList = new ArrayList<>(CollectionHelpers.collectionSize(iterable, 10));
        for (String value : (Iterable<String>) iterable) {
            // A null value is rejected, so nothing is passed to the wrapped map if any value is
            // null.
            Strings.checkNotNull(value, "<this>");
            arrayList.add(HeaderCodec.encode(value, true));
        }
        ((HeaderMap) this.delegate).setHeader(encodedName, arrayList);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onError(String string2) {
        // Only kind 11 logs the error; every other kind ignores it.
        switch (this.kind) {
            case 11: {
                Log.e("TimeWeatherNew", "Error loading weather: " + string2);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onSuccess(Object object) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void showStatus(String string2) {
        switch (this.kind) {
            case 11: {
                // The status text is posted to the UI thread only while the fragment has a host
                // activity. Detached fragments drop it.
                BaseFragment fragment = (TimeWeatherFragment) this.delegate;
                if (fragment.getHostActivity() != null) {
                    fragment.getHostActivity().runOnUiThread(new UiTask(this, 26, string2));
                }
                return;
            }
            default: {
                // Every kind other than 11 treats the delegate as the battery-weather widget,
                // which likewise posts only while it has an activity.
                WeatherBatteryBig weatherBatteryBig = (WeatherBatteryBig) this.delegate;
                if (weatherBatteryBig.activity != null) {
                    weatherBatteryBig.runOnUiThread(new UiTask(this, 29, string2));
                }
                return;
            }
        }
    }

    @Override
    public void release() {
        ((ParallaxWallpaperActivity) this.delegate).adsEnabled = false;
    }

    @Override
    public void send(Throwable throwable) {
        ServiceHolder serviceHolder = (ServiceOwner) this.delegate;
        // The message may be null; it is sent with code 11, under the same monitor sendResult
        // uses.
        String message = throwable.getMessage();
        synchronized (serviceHolder) {
            serviceHolder.notifyListeners(new ErrorMessage(message, 11));
        }
    }

    @Override
    public List getAll(String string2) {
        Strings.checkNotNull(string2, "name");
        String encodedName = HeaderCodec.encode(string2, false);
        // The lookup uses the encoded name. A missing header returns null, not an empty list, and
        // found values are decoded before return.
        List values = ((HeaderMap) this.delegate).getAll(encodedName);
        ArrayList decoded;
        if (values != null) {
            Iterable iterable = (Iterable) values;
            decoded = new ArrayList<>(CollectionHelpers.collectionSize(iterable, 10));
            for (String value : (Iterable<String>) iterable) {
                decoded.add(HeaderCodec.decode(value, 0, 0, true, 11));
            }
        } else {
            decoded = null;
        }
        return decoded;
    }

    @Override
    public void sendParcel(ParcelTarget parcelTarget, TaskCompletionSource completion) {
        try {
            // The target's service proxy gives the descriptor written first, which the receiving
            // side checks before reading the rest.
            RemoteProxy proxy = (ServiceProxy) ((ServiceClient) parcelTarget).getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            TelemetryData payload = (TelemetryData) this.delegate;
            // A leading 0 marks an absent payload; 1 is followed by the payload's own parcel form.
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with flag value 1, the one-way flag of IBinder, so no reply
                // parcel is requested and the call doesn't wait for the far side.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when the transaction throws. The completion is set
                // only after a transaction that didn't throw.
                parcel.recycle();
            }
            completion.setResult(null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps each install result code to its name, logs it, and passes the code on to the receiver.
     */
    @Override
    public void onResult(int n, Object object) {
        String message;
        switch (n) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with the second argument as the throwable; every
        // other code, including unknown ones logged as an empty string such as 9, is logged at
        // debug level.
        if (n != 6 && n != 7 && n != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) object);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(n);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 0:
                // Kind 0, the navigation view, ignores menu mode changes.
                break;
            default: {
                Toolbar toolbar = (Toolbar) this.delegate;
                // The toolbar keeps its menu view, menu-host helper and menu callback
                // package-private; they are reached by name.
                ActionMenuView menuView = (ActionMenuView) LibraryAccess.get(toolbar, "mMenuView");
                // Menu providers are asked to prepare the menu only while the overflow menu is
                // closed; the mode change is forwarded either way.
                if (menuView == null || !menuView.isOverflowMenuShowing()) {
                    for (MenuProvider provider : (CopyOnWriteArrayList<MenuProvider>) LibraryAccess.get(LibraryAccess.get(toolbar, "mMenuHostHelper"), "mMenuProviders")) {
                        provider.onPrepareMenu(menuBuilder);
                    }
                }
                // The mode change reaches the toolbar's own callback whether or not the providers
                // ran, as long as that callback is set.
                MenuBuilder.Callback toolbarMenuCallback = (MenuBuilder.Callback) LibraryAccess.get(toolbar, "mMenuBuilderCallback");
                if (toolbarMenuCallback != null) {
                    toolbarMenuCallback.onMenuModeChange(menuBuilder);
                }
                break;
            }
        }
    }

    @Override
    public void zza() {
        ComponentRegistry.INSTANCE.emptyState.getClass();
        // Latency is the wall-clock time since the recorded start. It is appended to the shared
        // list, and the log reports only the first entry.
        long currentTimeMillis = System.currentTimeMillis();
        EngineLoadState state = (EngineLoadState) this.delegate;
        long startMillis = state.startMillis;
        Long latency = currentTimeMillis - startMillis;
        ArrayList latencies = (ArrayList) state.latencies;
        latencies.add(latency);
        AdLog.verbose("LoadNewJavascriptEngine(onEngLoaded) latency is " + latencies.get(0) + " ms.");
        Handler handler = MainThread.handler;
        EngineCallback callback = (EngineCallback) state.callback;
        EngineContext engineContext = (EngineContext) state.engineContext;
        EngineWrapper engine = (EngineWrapper) state.engine;
        EngineLoadedTask task = new EngineLoadedTask(engineContext, engine, callback, latencies, startMillis, 0);
        ConfigKey delayFlag = AdFlags.engineLoadDelay;
        // The loaded-engine task runs on the main handler after a delay, in milliseconds, read
        // from the configured engine-load flag.
        handler.postDelayed(task, ((Integer) ConfigHolder3.instance.flags.get(delayFlag)).intValue());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so a checked exception leaves undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
