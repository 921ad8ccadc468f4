/*
 * Chooses how to load one ad response, using one of three modes fixed by the constructor: opening
 * a custom tab URL, instantiating a mediation adapter and loading through it, or handing the
 * response to a custom renderer. canHandle reports whether the response carries what the mode
 * needs, and execute builds the asynchronous Result. The four Object fields hold different types
 * in each mode and are cast back inside each branch, so a field's meaning depends on mode. Modes 1
 * and 2 chain their work as named stages on an AdTaskGraph: the first stage is submitted to a
 * TaskExecutor, and the adapter or renderer output is mapped on the main executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzehv;
import com.google.android.gms.internal.ads.zzffn;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class AdLoadStrategy implements AdRenderer {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Set to 0, 1 or 2 by whichever constructor is used; any value other than 0 or 1 takes the
     * custom-render branch in both methods.
     */
    public final int mode;

    /**
     * Mode 0: primary is the Context that canHandle checks, and tertiary is the Executor that
     * execute runs on. AdFunction receives this instance, so it can reach secondary and
     * quaternary.
     */
    public AdLoadStrategy(Context context, Executor executor, TabRenderHelper tabRenderHelper, Payload payload) {
        this.mode = 0;
        this.primary = context;
        this.secondary = tabRenderHelper;
        this.tertiary = executor;
        this.quaternary = payload;
    }

    /**
     * Mode 1: tertiary holds the task graph, quaternary the executor for the first load stage,
     * primary the adapter factory, and secondary the RTB load handler.
     */
    public AdLoadStrategy(AdTaskGraph taskGraph, TaskExecutor taskExecutor, AdapterFactory adapterFactory, RtbAdapterLoader loadHandler) {
        this.mode = 1;
        this.tertiary = taskGraph;
        this.quaternary = taskExecutor;
        this.secondary = loadHandler;
        this.primary = adapterFactory;
    }

    /**
     * Mode 2: the first two parameter types match mode 1, but the fields are filled differently.
     * Here secondary is the executor, and primary is the render handler that canHandle requires to
     * be non-null.
     */
    public AdLoadStrategy(AdTaskGraph eventNode, TaskExecutor scheduler, CustomRenderHandler responseRouter, JsonBuilder payloadEnricher) {
        this.mode = 2;
        this.tertiary = eventNode;
        this.secondary = scheduler;
        this.primary = responseRouter;
        this.quaternary = payloadEnricher;
    }

    @Override
    public final Result execute(AdTransaction id, AdResponseConfig task) {
        switch (this.mode) {
            case 0 -> {
                String uri;
                try {
                    // A missing key or any lookup exception gives a null Uri instead of a failure;
                    // empty URLs are rejected only in canHandle.
                    uri = task.serverParameters.getString("tab_url");
                } catch (Exception e) {
                    uri = null;
                }
                Uri uri2 = uri != null ? Uri.parse(uri) : null;
                // Starts from an already completed Result and runs AdFunction (selector 5) on the
                // mode-0 executor with the Uri, which may be null, plus the transaction and
                // response.
                return TaskScheduler.transform(TaskScheduler.immediate(null), new AdFunction(this, uri2, id, task, 5), (Executor) this.tertiary);
            }
            case 1 -> {
                // Tries adapter class names in list order and keeps the first one the factory
                // creates without throwing zzffn. A failing name is skipped. An empty list, or
                // every name failing, leaves adapter null and returns the immediate failure below.
                Iterator iterator = task.adapterClassNames.iterator();
                AdapterWrapper adapter = null;
                while (iterator.hasNext()) {
                    String string = (String) iterator.next();
                    try {
                        adapter = ((AdapterFactory) this.primary).create(task.serverParameters, string);
                        break;
                    } catch (zzffn unused) {
                    }
                }
                if (adapter == null) {
                    return TaskScheduler.immediateFailure(new zzehv(3, "Unable to instantiate mediation adapter class."));
                }
                OverlayHolder loaded = new OverlayHolder();
                AdapterEventListener listener = new AdapterEventListener(adapter, loaded);
                ((RtbListenerProxy) adapter.listener).setListener(listener);
                // When a test label is wanted, the flag goes into the request extras under the
                // AdMobAdapter class name, and that nested Bundle is created if absent. This
                // changes the request's own extras in place.
                if (task.testLabelEnabled) {
                    Bundle bundle = ((AdRequestConfig) id.request.config).requestParcel.extras;
                    Bundle bundle2 = bundle.getBundle(AdMobAdapter.class.getName());
                    if (bundle2 == null) {
                        bundle2 = new Bundle();
                        bundle.putBundle(AdMobAdapter.class.getName(), bundle2);
                    }
                    bundle2.putBoolean("render_test_ad_label", true);
                }
                AdStage stage = AdStage.ADAPTER_LOAD_AD_SYN;
                BillingClientHolder paramsBuilder = new BillingClientHolder(this, id, task, adapter, 13);
                TaskWrapper loadTask = new TaskWrapper(3, paramsBuilder);
                CompletedResult completed = AdTaskGraph.COMPLETED;
                List list = Collections.emptyList();
                // Stage chain: ADAPTER_LOAD_AD_SYN runs the selector-13 holder on the quaternary
                // executor, and ADAPTER_LOAD_AD_ACK follows it. The ACK output is mapped through
                // ResultMapper on the main executor, then come ADAPTER_WRAP_ADAPTER and finally
                // the selector-14 holder.
                Result submitted = ((ServiceKey) ((TaskExecutor) this.quaternary)).submit(loadTask);
                Result result = new SignedParamsBuilder((AdTaskGraph) this.tertiary, stage, null, completed, list, submitted).build();
                SignedParamsBuilder signedParamsBuilder = ((AdTaskGraph) this.tertiary).next(AdStage.ADAPTER_LOAD_AD_ACK, result);
                ResultMapper mapper = new ResultMapper(loaded, 4);
                ServiceKey mainExecutor = MainExecutor.INSTANCE;
                TransformedResult mapped = TaskScheduler.transform((Result) signedParamsBuilder.output, mapper, mainExecutor);
                // Rebuilds the ACK stage with graph, stage, label, input and dependencies copied
                // unchanged; only the output is replaced, by the main-thread mapped result.
                SignedParamsBuilder signedParamsBuilder2 = new SignedParamsBuilder(
                    (AdTaskGraph) signedParamsBuilder.graph,
                    signedParamsBuilder.stage,
                    (String) signedParamsBuilder.label,
                    (Result) signedParamsBuilder.input,
                    (List) signedParamsBuilder.dependencies,
                    mapped);
                SignedParamsBuilder wrapped = ((AdTaskGraph) signedParamsBuilder.graph).next(AdStage.ADAPTER_WRAP_ADAPTER, signedParamsBuilder2.build());
                BillingClientHolder billingClientHolder = new BillingClientHolder(this, id, task, adapter, 14, false);
                return wrapped.then(billingClientHolder).build();
            }
            default -> {
                OverlayHolder rendered = new OverlayHolder();
                // The callback is stored in LazyRef under its lock before the render request that
                // carries LazyRef is built, so the request never holds an unset reference.
                LazyRef refHolder = new LazyRef();
                CustomRenderCallback broadcastHub = new CustomRenderCallback(this, rendered, id, task, refHolder, 12, false);
                synchronized (refHolder) {
                    refHolder.value = broadcastHub;
                }
                CustomRenderSpec spec = task.customRender;
                // The request takes customRender's value and key; canHandle requires both
                // customRender and its key to be non-null.
                CustomRenderRequest renderRequest = new CustomRenderRequest(refHolder, spec.value, spec.key);
                AdStage stage = AdStage.CUSTOM_RENDER_SYN;
                TaskCallable jobDispatcher = new TaskCallable(this, 4, renderRequest);
                AdTaskGraph graph = (AdTaskGraph) this.tertiary;
                TaskWrapper renderTask = new TaskWrapper(3, jobDispatcher);
                CompletedResult completed = AdTaskGraph.COMPLETED;
                // CUSTOM_RENDER_SYN runs the selector-4 TaskCallable on the secondary executor.
                // CUSTOM_RENDER_ACK follows, and its output is mapped on the main executor into
                // the Result returned.
                Result result2 = new SignedParamsBuilder(
                    graph,
                    stage,
                    null,
                    completed,
                    Collections.emptyList(),
                    ((ServiceKey) ((TaskExecutor) this.secondary)).submit(renderTask)).build();
                SignedParamsBuilder result3 = graph.next(AdStage.CUSTOM_RENDER_ACK, result2);
                TransformedResult mapped = TaskScheduler.transform((Result) result3.output, new ResultMapper(rendered, 4), MainExecutor.INSTANCE);
                Result result4 = new SignedParamsBuilder(
                    (AdTaskGraph) result3.graph,
                    result3.stage,
                    (String) result3.label,
                    (Result) result3.input,
                    (List) result3.dependencies,
                    mapped).build();
                return result4;
            }
        }
    }

    @Override
    public final boolean canHandle(AdTransaction id, AdResponseConfig task) {
        switch (this.mode) {
            case 0 -> {
                Context context = (Context) this.primary;
                // Needs an Activity context with custom-tab support plus a non-empty tab_url. A
                // lookup exception leaves tabUrl null, which TextUtils.isEmpty treats as empty, so
                // the answer is false.
                if (context instanceof Activity && CustomTabsSupport.isAvailable(context)) {
                    String tabUrl = null;
                    try {
                        tabUrl = task.serverParameters.getString("tab_url");
                    } catch (Exception ex) {
                    }
                    return !TextUtils.isEmpty(tabUrl);
                }
                return false;
            }
            case 1 -> {
                // Only checks that at least one adapter class name exists; whether any of them can
                // be instantiated is found out only in execute.
                return !task.adapterClassNames.isEmpty();
            }
            default -> {
                return this.primary != null
                    && task.customRender != null
                    && task.customRender.key != null;
            }
        }
    }
}
