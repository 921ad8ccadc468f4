/*
 * Bundles several small callbacks in one class, with the behaviour chosen by the variant number
 * given to the constructor. As a supplier, get reads one configuration flag from the core, toggle
 * or sampling flag groups and returns it boxed. createExtractors returns a fresh set of stream
 * parsers, and apply unwraps a ValueWrapper. The Callbacks methods release a resource on success
 * and ignore failures. The static createWebView builds a web view while disk access is briefly
 * allowed, and wraps any failure in one checked exception.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;

import com.google.android.gms.internal.ads.zzcev;
import com.google.android.gms.internal.ads.zzcfb;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlagProvider implements WebViewHandler, ExtractorSource, ValueSupplier2, Callbacks {
    /**
     * Fixed at construction, this selects the branch taken in both createExtractors and get.
     */
    public final int variant;

    public FlagProvider(int i) {
        this.variant = i;
    }

    public static final zzcfb createWebView(AdSizeConfig retryPolicy, WebViewConfig webViewConfig, NativeAdImage nativeAdImage, Context context, String str, SignalSource signalSource, VersionInfo versionInfo, MetricsTracker metricsTracker, ConsentProvider consentProvider, ActivityTracker activityTracker, AdConfiguration adConfiguration, AdResponse adResponse, AdTransaction adRequestInfo, boolean z, boolean z2) throws zzcev {
        // ConfigKeys.init runs before the try block, so an exception it throws is not wrapped in
        // zzcev.
        ConfigKeys.init(context);
        Object webView;
        try {
            WebViewFactoryImpl webViewFactoryImpl = new WebViewFactoryImpl(retryPolicy, webViewConfig, nativeAdImage, context, str, signalSource, versionInfo, metricsTracker, consentProvider, activityTracker, adConfiguration, adResponse, adRequestInfo, z, z2);
            // The current thread policy is saved so the finally block can restore it whether get
            // returns or throws.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                // WebView creation may touch the disk, so disk access is allowed temporarily.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                webView = webViewFactoryImpl.get();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        } catch (Throwable th) {
            // Any Throwable from building the factory or from get, errors included, is rethrown as
            // zzcev with the cause kept.
            throw new zzcev("Webview initialization failed.", th);
        }
        // The cast is outside the try, so a result of the wrong type surfaces as
        // ClassCastException rather than zzcev.
        return (zzcfb) webView;
    }

    @Override // unnamed.ExtractorSource
    public StreamParser[] createExtractors(Uri uri, Map map) {
        switch (this.variant) {
            case 6: {
                // Reading FlagRegistry.counter forces FlagRegistry's class to be initialised
                // before the parsers are built.
                AtomicInteger atomicInteger = FlagRegistry.counter;
                // Variant 6 returns only the two default parsers. Every other variant adds a third
                // parser built with ParserDefaults.DEFAULT, 32 and TrackFormats.EMPTY.
                return new StreamParser[]{new PrimaryStreamParser(), new SecondaryStreamParser()};
            }
            default: {
                AtomicInteger atomicInteger = FlagRegistry.counter;
                return new StreamParser[]{new PrimaryStreamParser(), new SecondaryStreamParser(), new ConfigurableStreamParser(ParserDefaults.DEFAULT, 32, TrackFormats.EMPTY)};
            }
        }
    }

    @Override // unnamed.ValueSupplier2
    public Object apply(Object obj) {
        // The argument must be a ValueWrapper, otherwise ClassCastException is thrown.
        return ((ValueWrapper) obj).value();
    }

    /**
     * A successful result is released at once and must be a ReleasableResource.
     */
    @Override // unnamed.Callbacks
    public void sendResult(Object obj) {
        ((ReleasableResource) obj).release();
    }

    /**
     * Failures are ignored, so nothing is released on this path.
     */
    @Override // unnamed.Callbacks
    public void send(Throwable th) {
    }

    @Override // unnamed.WebViewHandler
    public Object get() {
        // Each case first fetches its flag group from the holder's supplier and casts it, then
        // reads one static flag. Calling getClass on the value throws NullPointerException if it
        // is null, so a null flag is stopped there.
        switch (this.variant) {
            case 1: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.batchSize.read();
                value.getClass();
                return value;
            }
            case 3: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.maxQueueSize.read();
                value.getClass();
                return value;
            }
            case 5: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.flushIntervalMs.read();
                value.getClass();
                return value;
            }
            case 8: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.retryDelayMs.read();
                value.getClass();
                return value;
            }
            case 10: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.timeoutMs.read();
                value.getClass();
                return value;
            }
            case 11: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                // Cases 11, 12, 15, 21 and the default narrow the stored Long to int with a plain
                // cast that keeps only the low 32 bits, so 4294967297 becomes 1. A null value
                // throws on unboxing here.
                return (int) ((Long) CoreFlagsImpl.maxRetries.read()).longValue();
            }
            case 12: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                return (int) ((Long) CoreFlagsImpl.maxEntries.read()).longValue();
            }
            case 13: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.cacheExpiryMs.read();
                value.getClass();
                return value;
            }
            case 15: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                return (int) ((Long) CoreFlagsImpl.maxPending.read()).longValue();
            }
            case 16: {
                ((ToggleFlagsImpl) ((ToggleFlags) ToggleFlagsHolder.supplier.get())).getClass();
                Boolean value = (Boolean) ToggleFlagsImpl.enabled.read();
                value.getClass();
                return value;
            }
            case 17: {
                ((SamplingFlagsImpl) ((SamplingFlags) SamplingFlagsHolder.supplier.get())).getClass();
                Boolean value = (Boolean) SamplingFlagsImpl.featureEnabled.read();
                value.getClass();
                return value;
            }
            case 18: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.minIntervalMs.read();
                value.getClass();
                return value;
            }
            case 19: {
                ((SamplingFlagsImpl) ((SamplingFlags) SamplingFlagsHolder.supplier.get())).getClass();
                Long value = (Long) SamplingFlagsImpl.sampleWindowMs.read();
                value.getClass();
                return value;
            }
            case 20: {
                ((SamplingFlagsImpl) ((SamplingFlags) SamplingFlagsHolder.supplier.get())).getClass();
                // Case 20 returns the String as read, null included.
                return (String) SamplingFlagsImpl.configName.read();
            }
            case 21: {
                ((SamplingFlagsImpl) ((SamplingFlags) SamplingFlagsHolder.supplier.get())).getClass();
                return (int) ((Long) SamplingFlagsImpl.maxSamples.read()).longValue();
            }
            case 22: {
                ((SamplingFlagsImpl) ((SamplingFlags) SamplingFlagsHolder.supplier.get())).getClass();
                Long value = (Long) SamplingFlagsImpl.sampleIntervalMs.read();
                value.getClass();
                return value;
            }
            case 23: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                Long value = (Long) CoreFlagsImpl.initialDelayMs.read();
                value.getClass();
                return value;
            }
            case 24: {
                ((SamplingFlagsImpl) ((SamplingFlags) SamplingFlagsHolder.supplier.get())).getClass();
                // Case 24 is the only case that yields a Double.
                Double value = (Double) SamplingFlagsImpl.sampleRate.read();
                value.getClass();
                return value;
            }
            case 26: {
                ((ToggleFlagsImpl) ((ToggleFlags) ToggleFlagsHolder.supplier.get())).getClass();
                Boolean value = (Boolean) ToggleFlagsImpl.loggingEnabled.read();
                value.getClass();
                return value;
            }
            // Ids with no case of their own, such as 0, 2, 4, 6, 7, 9, 14 or 25, all read
            // maxBatchCount.
            default: {
                ((CoreFlagsImpl) ((CoreFlags) CoreFlagsHolder.supplier.get())).getClass();
                return (int) ((Long) CoreFlagsImpl.maxBatchCount.read()).longValue();
            }
        }
    }
}
