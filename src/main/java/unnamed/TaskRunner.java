/*
 * Runs one of many unrelated small jobs from a single Runnable. The constructors store an integer
 * kind and two untyped objects, target and payload, and run() switches on kind, casting each
 * object to the type that branch needs. Several branches reach non-public library fields and
 * methods by name through LibraryAccess. Some branches post or submit this same instance again
 * until a condition clears, and others read static state held by AllAppsFragment, SearchFragment
 * and PopupHelper. The casts happen only inside run() and toString(), so a kind paired with the
 * wrong objects can fail with a ClassCastException when the task runs, not when it is built.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.ads.zzaup;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzccc;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Runnable that performs one of many small tasks, chosen by {@code kind}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(): values 0 through 28 each have a case, and any other value goes
     * to the default branch. toString() handles only 0 specially.
     */
    public final int kind;
    /**
     * Second operand, whose type depends on kind. The three constructors do not agree on which
     * argument lands here, so check the constructor used before changing a branch.
     */
    public final Object target;
    /**
     * First operand, whose type depends on kind. run() copies it into the local obj, so branches
     * refer to it as obj and read target through the field.
     */
    public final Object payload;

    /**
     * Stores the first argument as target and the third as payload. The four-argument constructor
     * uses the reverse order.
     */
    public TaskRunner(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // For kind 0 the payload is the TriggerCallback, and the helper prints it as the
                // single unnamed value.
                return MoreObjects.toStringHelper(TaskRunner.class.getSimpleName()).addValue((TriggerCallback) payload).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        Throwable th;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                // The payload is the callback and the target is a Future. Futures.getDone does not
                // wait: it fails if the future is not finished yet.
                TriggerCallback adSession = (TriggerCallback) obj;
                Object obj2 = this.target;
                try {
                    // A future that completed normally falls through to the success path below.
                    // Each failure path calls onFailure once and returns.
                    Futures.getDone((Future) obj2);
                } catch (ExecutionException e) {
                    // The ExecutionException is unwrapped, so onFailure receives the exception the
                    // future's work actually threw.
                    th = e.getCause();
                    adSession.onFailure(th);
                    return;
                } catch (RuntimeException e2) {
                    th = e2;
                    adSession.onFailure(th);
                    return;
                } catch (Error e3) {
                    th = e3;
                    adSession.onFailure(th);
                    return;
                }
                // Success path: the callback's host is cast to Host, which owns the registering
                // flag, the retry count and the queue.
                Host host = (Host) adSession.host;
                host.checkState();
                // Both branches clear registering and call drainQueue. Only the flag-enabled
                // branch stores the trigger's key and value, resets attempts to 1 and logs
                // success.
                if (((MeasurementApp) host.app).config.isFlagEnabled(null, MeasurementFlags.TRIGGER_REGISTRATION)) {
                    KeyedValue keyedValue = (KeyedValue) adSession.trigger;
                    // The stored array is read, changed and written back through setTriggerUris.
                    // SparseArray.put replaces any earlier value for the same key, so registering
                    // a key twice keeps only the newer value.
                    SparseArray triggerUris = host.getSettings().getTriggerUris();
                    triggerUris.put(keyedValue.key, keyedValue.value);
                    host.getSettings().setTriggerUris(triggerUris);
                    host.registering = false;
                    host.attempts = 1;
                    MeasurementLogger logger = host.getLogger();
                    String uri = keyedValue.uri;
                    logger.verbose.log(uri, "Successfully registered trigger URI");
                    host.drainQueue();
                    return;
                }
                host.registering = false;
                host.drainQueue();
                MeasurementLogger logger2 = host.getLogger();
                String uri2 = ((KeyedValue) adSession.trigger).uri;
                logger2.verbose.log(uri2, "registerTriggerAsync ran. uri");
                return;
            case 1:
                // obj is an action-menu presenter; appcompat keeps it and its members non-public,
                // so they are reached by name.
                Object configState = obj;
                // mMenu may be null. In that case no mode-change callback is sent, and only the
                // popup step below runs.
                MenuBuilder menuModel = (MenuBuilder) LibraryAccess.get(configState, "mMenu");
                if (menuModel != null) {
                    MenuBuilder.Callback menuCallback = (MenuBuilder.Callback) LibraryAccess.get(menuModel, "mCallback");
                    if (menuCallback != null) {
                        // The menu callback hears about the mode change before the overflow popup
                        // is shown.
                        menuCallback.onMenuModeChange(menuModel);
                    }
                }
                View view = (View) LibraryAccess.get(configState, "mMenuView");
                // A popup is attempted only while the menu view is attached to a window, which is
                // when getWindowToken() is non-null. Otherwise only the posted-runnable field
                // below is cleared.
                if (view != null && view.getWindowToken() != null) {
                    MenuPopupHelper overflowPopup = (MenuPopupHelper) this.target;
                    // tryShow() is tried first. If it fails and the popup already has an anchor
                    // view, showPopup is called with zero offsets and both flags false. Either
                    // way, on success the popup is stored in mOverflowPopup.
                    if (overflowPopup.tryShow()) {
                        LibraryAccess.set(configState, "mOverflowPopup", overflowPopup);
                    } else if (LibraryAccess.get(overflowPopup, "mAnchorView") != null) {
                        LibraryAccess.call(overflowPopup, "showPopup", 0, 0, false, false);
                        LibraryAccess.set(configState, "mOverflowPopup", overflowPopup);
                    }
                }
                // mPostedOpenRunnable is cleared on every path, including when nothing was shown.
                // appcompat's presenter checks this field before it posts another open request.
                LibraryAccess.set(configState, "mPostedOpenRunnable", null);
                return;
            // Unregisters the payload lifecycle callbacks from the target Application.
            case 2:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) obj);
                return;
            case 3:
                // The options icon shrinks to 80% even when no host activity is available and no
                // popup follows.
                AllAppsFragment.optionsImg.animate().scaleX(0.8f).scaleY(0.8f);
                AllAppsClickListener allAppsHolder = (AllAppsClickListener) obj;
                if (allAppsHolder.fragment.getHostActivity() != null) {
                    AllAppsFragment allAppsFragment = allAppsHolder.fragment;
                    androidx.fragment.app.FragmentActivity activity = allAppsFragment.getHostActivity();
                    // The popup origin is a fraction of the last touch point. For example,
                    // touchStartX 1000 gives x 30, and touchStartY 800 gives y 48.
                    float x = AllAppsFragment.touchStartX * 3 / 100;
                    float y = AllAppsFragment.touchStartY * 6 / 100;
                    Handler handler = PopupHelper.handler;
                    // Every size below is a percentage of the screen size in pixels, so the popup
                    // scales with the display.
                    int width = activity.getResources().getDisplayMetrics().widthPixels;
                    int height = activity.getResources().getDisplayMetrics().heightPixels;
                    AppUtils.applyTheme(activity);
                    LinearLayout linearLayout = new LinearLayout(activity);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(AppUtils.getTintColor(activity, 0.08f));
                    // A width of 1080 gives an integer corner radius of 32 (3 * 1080 / 100) and a
                    // stroke of 2 pixels (1080 / 400).
                    gradientDrawable.setCornerRadius(3 * width / 100);
                    gradientDrawable.setStroke(width / 400, Color.parseColor("#20efefef"));
                    linearLayout.setBackground(gradientDrawable);
                    // Three rows are added in this order: alphabetic, last installed, hidden. The
                    // child count read below is therefore 3.
                    View alphabetic = PopupHelper.createMenuItem(activity, androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.atoz, null), R.string.alphabetic_arrange, false, false);
                    linearLayout.addView(alphabetic);
                    View lastInstalled = PopupHelper.createMenuItem(activity, androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.info_icon, null), R.string.by_last_installed, false, false);
                    linearLayout.addView(lastInstalled);
                    View hidden = PopupHelper.createMenuItem(activity, androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.hide_icon_white, null), R.string.hidden_apps, false, false);
                    linearLayout.addView(hidden);
                    androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.recent_apps_icon, null);
                    // The popup is 45% of the screen width, for example 486 pixels on a
                    // 1080-pixel-wide screen.
                    int popupWidth = width * 45 / 100;
                    int childCount = linearLayout.getChildCount();
                    // Height is one row's share of the screen times the row count. If
                    // itemHeightPercent were 6 on a 2400-pixel screen, each row would be 144
                    // pixels and the popup 432.
                    int popupHeight = PopupHelper.itemHeightPercent * height / 100 * childCount;
                    // Orientation 1 is LinearLayout.VERTICAL, so the rows stack top to bottom.
                    linearLayout.setOrientation(1);
                    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(popupWidth, popupHeight));
                    // Each row gets an ActivityHolder bound to the activity, with its own code: 0
                    // for hidden, 1 for alphabetic, 2 for last installed.
                    hidden.setOnClickListener(new ActivityHolder(activity, 0));
                    alphabetic.setOnClickListener(new ActivityHolder(activity, 1));
                    lastInstalled.setOnClickListener(new ActivityHolder(activity, 2));
                    // The pivot starts at the top-left, so the scale-in animation grows from the
                    // touch corner.
                    linearLayout.setPivotX(0.0f);
                    linearLayout.setPivotY(0.0f);
                    // The edge test uses 40% of the width, while the popup itself is 45% wide.
                    // With width 1080 and x 700, 700 + 432 > 1080, so x becomes 268 and the pivot
                    // moves to the right edge.
                    float menuWidth = width * 40 / 100;
                    // Keep the popup inside the screen, growing from the opposite corner when needed
                    if (x + menuWidth > width) {
                        x -= menuWidth;
                        linearLayout.setPivotX(width);
                    }
                    // The vertical check uses the full popupHeight. When the popup would run past
                    // the bottom, it opens above the touch point and grows from below.
                    if (y + popupHeight > height) {
                        y -= popupHeight;
                        linearLayout.setPivotY(height);
                    }
                    // The last argument makes the window focusable. The popup is stored in the
                    // static PopupHelper.popup, so any earlier reference held there is replaced.
                    PopupHelper.popup = new PopupWindow(linearLayout, popupWidth, popupHeight, true);
                    // x and y are truncated to int and passed to showAtLocation, which is called
                    // on the target view.
                    PopupHelper.popup.showAtLocation((View) this.target, 8388659, (int) x, (int) y);
                    // The layout starts at zero scale and grows to full size on both axes over 300
                    // ms.
                    linearLayout.setScaleY(0.0f);
                    linearLayout.setScaleX(0.0f);
                    linearLayout.animate().scaleX(1.0f).setDuration(300L);
                    linearLayout.animate().scaleY(1.0f).setDuration(300L);
                    return;
                }
                return;
            case 4:
                // The typeface in the payload is applied only when the host has a fontTarget.
                // Otherwise it is dropped with no error.
                FontApplier fontApplier = (FontApplier) ((FontRequestHost) this.target).fontTarget;
                if (fontApplier != null) {
                    fontApplier.applyTypeface((Typeface) obj);
                    return;
                }
                return;
            case 5:
                // areConstraintsUnmet is read and future completed while holding lock's monitor.
                // Another thread synchronizing on lock sees the decision and the completion
                // together. The worker keeps these private, so they are reached by name.
                synchronized (LibraryAccess.get((ConstraintTrackingWorker) obj, "lock")) {
                    // When constraints are unmet, the worker's future is completed with Retry.
                    // Otherwise it is chained to the target future and finishes with that future's
                    // result, failure or cancellation.
                    if ((Boolean) LibraryAccess.get(obj, "areConstraintsUnmet")) {
                        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) obj;
                        ((SettableFuture) LibraryAccess.get(constraintTrackingWorker, "future")).set(new ListenableWorker.Result.Retry());
                    } else {
                        ((SettableFuture) LibraryAccess.get(obj, "future")).setFuture((ListenableFuture) this.target);
                    }
                }
                return;
            case 6:
                ((ResourceCallback) ((ListenerHolder) this.target)).verifier.throwIfRecycled();
                // Two locks are taken in a fixed order: the callback's lock first, then the
                // ItemHolder's monitor. Any code that takes both must keep this order.
                synchronized (((ResourceCallback) ((ListenerHolder) this.target)).lock) {
                    synchronized (((ItemHolder) obj)) {
                        ObservableItemList observableItemList = ((ItemHolder) obj).callbacks;
                        ListenerHolder listenerHolder = (ListenerHolder) this.target;
                        observableItemList.getClass();
                        Executor executor = DirectExecutor.INSTANCE;
                        // The listener is told of the failure only if it is still registered with
                        // DirectExecutor. A new pair is built for the lookup, so the result
                        // depends on how ListenerExecutorPair compares instances. decrementPending
                        // runs whether or not the listener was found.
                        if (observableItemList.items.contains(new ListenerExecutorPair(listenerHolder, executor))) {
                            ItemHolder itemHolder = (ItemHolder) obj;
                            // A throw from onLoadFailed is wrapped in CallbackException, so the
                            // caller can tell a listener failure apart from a failure inside this
                            // code.
                            try {
                                GlideException exception = itemHolder.exception;
                                ((ResourceCallback) listenerHolder).onLoadFailed(exception, 5);
                            } catch (Throwable th2) {
                                throw new CallbackException(th2);
                            }
                        }
                        ((ItemHolder) obj).decrementPending();
                    }
                }
                return;
            case 7:
                FolderFragment folderFragment = (FolderFragment) obj;
                // The folder is refreshed only when the fragment is attached and the target
                // activity is non-null.
                if (folderFragment.isAttached() && ((Activity) this.target) != null) {
                    folderFragment.refreshFolder();
                    return;
                }
                return;
            // Restores the pressed view to full scale, opens a map query for the current search
            // text through startSafe, and records the query in history.
            case 8:
                ((View) this.target).setScaleX(1.0f);
                ((View) this.target).setScaleY(1.0f);
                ((SearchResultHandler) obj).fragment.startSafe(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(SearchFragment.searchEdit.getText().toString()))));
                // The history entry is the raw search text plus a source tag. For example, "cafe"
                // is stored as "cafe//TAG_MAP".
                AppUtils.saveHistory(((SearchResultHandler) obj).fragment.context, SearchFragment.searchEdit.getText().toString() + "//TAG_MAP");
                return;
            case 9:
                ((View) this.target).setScaleX(1.0f);
                ((View) this.target).setScaleY(1.0f);
                // Uri.encode escapes the query before it is placed in the URL. For example, "red
                // car" becomes "red%20car".
                String str = "http://www.google.com/search?q=" + Uri.encode(SearchFragment.searchEdit.getText().toString());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                ((SearchResultHandler) obj).fragment.startSafe(intent);
                // Same pattern as kind 8, with a different tag on the saved history entry.
                AppUtils.saveHistory(((SearchResultHandler) obj).fragment.context, SearchFragment.searchEdit.getText().toString() + "//TAG_GOOGLE");
                return;
            case 10:
                ReorderTouchHelper reorderTouchHelper = (ReorderTouchHelper) obj;
                RecyclerView recyclerView = reorderTouchHelper.recyclerView;
                // Nothing happens once the RecyclerView is gone or detached from its window, so a
                // re-posted task ends there.
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    ReorderItem reorderItem = (ReorderItem) this.target;
                    // The task stops when the item is overridden or its adapter position is -1
                    // (RecyclerView.NO_POSITION), meaning it is no longer bound to an adapter
                    // item.
                    if (!reorderItem.overridden && reorderItem.viewHolder.getAdapterPosition() != -1) {
                        RecyclerView.ItemAnimator itemAnimator = reorderTouchHelper.recyclerView.getItemAnimator();
                        // While the item animator's isRunning() reports true, the same runnable is posted
                        // again. This retries on a later pass instead of acting during the
                        // animation.
                        if (itemAnimator != null && itemAnimator.isRunning()) {
                            reorderTouchHelper.recyclerView.post(this);
                            return;
                        }
                        ArrayList arrayList = reorderTouchHelper.recoverAnimations;
                        int size = arrayList.size();
                        // The task also waits while any recover animation has not ended. The first
                        // unfinished entry re-posts this runnable and returns.
                        for (int index = 0; index < size; index++) {
                            ReorderItem reorderItem2 = (ReorderItem) arrayList.get(index);
                            if (!reorderItem2.ended) {
                                reorderTouchHelper.recyclerView.post(this);
                                return;
                            }
                        }
                        reorderTouchHelper.callback.getClass();
                        return;
                    }
                    return;
                }
                return;
            // Builds an AsyncJob2 in mode 1 for the target item's path, resolved through
            // ServerHosts.url. It stores the job in asyncJob on the payload before starting it
            // with no arguments.
            case 11:
                boolean ready = AppUtils.ready;
                ((JarvisVoiceAssist) obj).asyncJob = new AsyncJob2((JarvisVoiceAssist) obj, 1, ServerHosts.url("https://assets.example/" + ((WallpaperItem) this.target).path));
                ((JarvisVoiceAssist) obj).asyncJob.execute(new String[0]);
                return;
            // Passes the payload to the target Consumer.
            case 12:
                ((androidx.core.util.Consumer) this.target).accept(obj);
                return;
            case 13:
                // Scrolls so the tab is centered: its left edge minus half the leftover width. For
                // a tab at left 600 with width 200 in a 1000-wide container, the scroll x is 600 -
                // 400 = 200.
                View view2 = (View) this.target;
                ((ScrollingTabContainerView) obj).smoothScrollTo(view2.getLeft() - ((((ScrollingTabContainerView) obj).getWidth() - view2.getWidth()) / 2), 0);
                // The non-public mTabSelector is cleared after the scroll starts.
                LibraryAccess.set((ScrollingTabContainerView) obj, "mTabSelector", null);
                return;
            case 14:
                OperationQueue operationQueue = (OperationQueue) obj;
                PendingOperation operation = (PendingOperation) this.target;
                // The animation to the operation's final state runs only if the operation is still
                // pending on the queue.
                if (operationQueue.pendingOperations.contains(operation)) {
                    AnimationHelper.animate(operation.finalState, operation.fragment.getView());
                    return;
                }
                return;
            case 15:
                // Reads the worker's private mWorker and chains its foreground-info future into
                // the target SettableFuture. The target then completes however that future
                // completes.
                ListenableFuture foregroundInfoAsync = ((ListenableWorker) LibraryAccess.get((WorkForegroundRunnable) obj, "mWorker")).getForegroundInfoAsync();
                SettableFuture settableResult = (SettableFuture) this.target;
                settableResult.setFuture(foregroundInfoAsync);
                return;
            case 16:
                ClientHolder clientHolder = (ClientHolder) obj;
                // The connection record is looked up by the holder's key. When none exists, the
                // result is ignored.
                ConnectionRecord connectionRecord = (ConnectionRecord) ((ClientMap) clientHolder.manager).connections.get((ClientKey) clientHolder.key);
                if (connectionRecord != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.target;
                    // An error code of 0 counts as success. Any other code goes straight to
                    // onConnectionFailed with the same result.
                    boolean success = connectionResult.getErrorCode() == 0;
                    Api.Client brokerClient = (Api.Client) clientHolder.client;
                    if (success) {
                        clientHolder.connected = true;
                        if (brokerClient.requiresSignIn()) {
                            IAccountAccessor accountAccessor;
                            // For clients that need sign-in, the remote service is requested only
                            // when an account accessor has been supplied. Otherwise the branch
                            // returns without requesting anything.
                            if (clientHolder.connected && (accountAccessor = (IAccountAccessor) clientHolder.accountAccessor) != null) {
                                brokerClient.getRemoteService(accountAccessor, (Set) clientHolder.scopes);
                                return;
                            }
                            return;
                        }
                        try {
                            // Clients that need no sign-in use a null accessor and their
                            // connectionless scopes.
                            brokerClient.getRemoteService(null, brokerClient.getScopesForConnectionlessNonSignIn());
                            return;
                        } catch (SecurityException e4) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e4);
                            brokerClient.disconnect("Failed to get service from broker.");
                            connectionRecord.onConnectionFailed(new ConnectionResult(10), null);
                            return;
                        }
                    }
                    connectionRecord.onConnectionFailed(connectionResult, null);
                    return;
                }
                return;
            case 17:
                AdLoadTask adLoadTask = (AdLoadTask) this.target;
                try {
                    // The ad request is built from the task's context and the payload data. A
                    // RemoteException from the service is logged and not rethrown.
                    adLoadTask.service.loadAd(AdRequestFactory.build(adLoadTask.context, (AdRequestData) obj));
                    return;
                } catch (RemoteException e5) {
                    AdLog.warn("Failed to load ad.", e5);
                    return;
                }
            case 18:
                RendererEventDispatcher nativeAdImage = (RendererEventDispatcher) this.target;
                DecoderCounters session = (DecoderCounters) obj;
                nativeAdImage.getClass();
                synchronized (session) {
                }
                int sdkLevel = AudioConstants.sdkInt;
                AnalyticsCollector dispatcher = ((PlayerRef) nativeAdImage.player).core.analytics;
                // An event time is built for the queue's reading period, then event 1020 is sent
                // with a DisabledEvent that carries the payload counters.
                PlayerHandle handle = dispatcher.createEventTime((MediaPeriodId) dispatcher.queue.readingPeriod);
                dispatcher.sendEvent(handle, 1020, new DisabledEvent(handle, session));
                return;
            case 19:
                AdParams agentInstance = (AdParams) this.target;
                agentInstance.getClass();
                // The first run for a given context, app id and ad unit id only registers that
                // combination. Later runs hand a mode-4 ParamTask to the payload executor.
                if (!ComponentRegistry.INSTANCE.objectCache.isRegistered(agentInstance.context, agentInstance.appId, agentInstance.adUnitId)) {
                    ComponentRegistry componentRegistry = ComponentRegistry.INSTANCE;
                    componentRegistry.objectCache.register(agentInstance.context, agentInstance.appId, agentInstance.adUnitId);
                } else {
                    ((TaskExecutor) obj).execute(new ParamTask(agentInstance, 4));
                }
                return;
            case 20:
                BillingService billingService = (BillingService) this.target;
                billingService.getClass();
                // Logs event 24/7 with the fixed BillingResults.RESULT, then answers the MultiTask
                // with that result and an empty product list.
                BillingResult billingResult = BillingResults.RESULT;
                billingService.logEvent(BillingEventFactory.create(24, 7, billingResult));
                ArrayList arrayList2 = new ArrayList();
                ((MultiTask) obj).onProductDetailsResponse(billingResult, arrayList2);
                return;
            case 21:
                ((Scheduler) this.target).verifyThread();
                // While Clock.shouldDefer() is true, this same task is resubmitted to the
                // scheduler's executor and the Timer is left unchanged.
                if (Clock.shouldDefer()) {
                    ((Scheduler) this.target).getExecutor().submit(this);
                    return;
                }
                // A nonzero scheduledAt marks a pending fire. It is reset to 0 before fire() runs,
                // so with scheduledAt 5000 the first run fires and a second run finds 0 and does
                // nothing.
                int pending = ((Timer) obj).scheduledAt == 0 ? 0 : 1;
                ((Timer) obj).scheduledAt = 0L;
                if (pending != 0) {
                    ((Timer) obj).fire();
                    return;
                }
                return;
            case 22:
                Bridge bridge = (Bridge) this.target;
                bridge.getClass();
                // The payload string is parsed into the Uri that gets the click signal added.
                Uri parse = Uri.parse((String) obj);
                try {
                    // When the flag is on and a clickHelper exists, the helper adds the signal.
                    // Otherwise the signals object does.
                    if (((Boolean) ConfigHolder3.instance.flags.get(ExperimentFlags.USE_CLICK_HELPER)).booleanValue()) {
                        ClickHelper clickHelper = bridge.clickHelper;
                        if (clickHelper != null) {
                            parse = clickHelper.appendClickSignal(parse, bridge.context, bridge.webView, null);
                        } else {
                            parse = bridge.signals.appendClickSignal(parse, bridge.context, bridge.webView, null);
                        }
                    } else {
                        parse = bridge.signals.appendClickSignal(parse, bridge.context, bridge.webView, null);
                    }
                } catch (zzaup e6) {
                    AdLog.error("Failed to append the click signal to URL: ", e6);
                    ComponentRegistry.INSTANCE.eventBus.reportError("TaggingLibraryJsInterface.recordClick", e6);
                }
                bridge.clickHandler.open(parse.toString(), null);
                return;
            case 23:
                // The clearcut logger is loaded only when this flag is on. Otherwise nothing
                // changes.
                if (((Boolean) ConfigHolder3.instance.flags.get(ExperimentFlags.CLEARCUT_ENABLED)).booleanValue()) {
                    ClearcutTask clearcutTask = (ClearcutTask) this.target;
                    Context context = (Context) obj;
                    try {
                        Object clearcutLogger = null;
                        try {
                            // Any exception from loading the named class is wrapped in zzp and
                            // caught below, so loaded stays false.
                            IBinder binder = DynamiteLoader.forContext(context).instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                            int version = ClearcutStub.VERSION;
                            if (binder != null) {
                                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                                // A same-process interface is used directly. A binder from another
                                // process gets a ClearcutProxy. A null binder leaves the logger
                                // null, so initialize throws a NullPointerException that is caught
                                // below.
                                if (localInterface instanceof ClearcutService) {
                                    clearcutLogger = (ClearcutService) localInterface;
                                } else {
                                    clearcutLogger = new ClearcutProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut", 3);
                                }
                            }
                        } catch (Exception e) {
                            throw new zzp(e);
                        }
                        // loaded becomes true only after initialize has returned.
                        clearcutTask.logger = clearcutLogger;
                        ((ClearcutProxy) ((ClearcutService) clearcutTask.logger)).initialize(new ObjectWrapper(context));
                        clearcutTask.loaded = true;
                        return;
                    } catch (zzp | RemoteException | NullPointerException e7) {
                        AdLog.debug("Cannot dynamite load clearcut");
                        return;
                    }
                }
                return;
            // Runs the payload string as JavaScript in the bridge's WebView, with no result
            // callback.
            case 24:
                ((Bridge) ((JsBridgeHolder) this.target).bridge).webView.evaluateJavascript((String) obj, null);
                return;
            case 25:
                Context context2 = (Context) this.target;
                // ConfigKeys.init runs before the flags below are read.
                ConfigKeys.init(context2);
                if (((Boolean) ConfigHolder3.instance.flags.get(ExperimentFlags.MEASUREMENT_DISABLED)).booleanValue()) {
                    return;
                }
                Bundle bundle = new Bundle();
                ConfigHolder3 configManager = ConfigHolder3.instance;
                FlagStore configReader = configManager.flags;
                bundle.putBoolean("measurementEnabled", ((Boolean) configReader.get(ExperimentFlags.MEASUREMENT_ENABLED)).booleanValue());
                // When storage is denied, both ad and analytics storage are marked "denied" in the
                // same bundle.
                if (((Boolean) configReader.get(ExperimentFlags.DENY_STORAGE)).booleanValue()) {
                    bundle.putString("ad_storage", "denied");
                    bundle.putString("analytics_storage", "denied");
                }
                // The payload string is passed as the fourth argument to
                // AppMeasurementSdk.getInstance, along with the bundle built above.
                AppMeasurementSdk measurementSession = AppMeasurementSdk.getInstance(context2, "FA-Ads", "am", (String) obj, bundle);
                try {
                    Object manager = null;
                    try {
                        IBinder binder2 = DynamiteLoader.forContext(context2).instantiate("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                        int version2 = MeasurementStub.VERSION;
                        // Same loading pattern as kind 23. A null binder leaves manager null, so
                        // obtainData throws a NullPointerException that is caught and logged
                        // below.
                        if (binder2 != null) {
                            IInterface localInterface2 = binder2.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                            if (localInterface2 instanceof MeasurementManager) {
                                manager = (MeasurementManager) localInterface2;
                            } else {
                                manager = new RemoteServiceProxy(binder2, "com.google.android.gms.ads.measurement.IMeasurementManager", 3);
                            }
                        }
                    } catch (Exception e) {
                        throw new zzp(e);
                    }
                    RemoteProxy proxy = (RemoteServiceProxy) manager;
                    // The parcel holds the wrapped context, then the wrapped session, and is sent
                    // with transaction code 2. The order of the writes must match what the remote
                    // side reads.
                    Parcel parcel = proxy.obtainData();
                    ParcelHelper.writeInterface(parcel, new ObjectWrapper(context2));
                    ParcelHelper.writeInterface(parcel, new ObjectWrapper(measurementSession));
                    proxy.transact(parcel, 2);
                    return;
                } catch (zzp | RemoteException | NullPointerException e8) {
                    AdLog.error("#007 Could not call remote method.", e8);
                    return;
                }
            // Hands the payload string to the target's zza.
            case 26:
                ((Receiver) this.target).zza((String) obj);
                return;
            case 27:
                OverlayHolder conditionVariablePlusOverlayEntry = (OverlayHolder) obj;
                try {
                    // getAdvertisingIdInfo blocks and throws IllegalStateException on the main
                    // thread, so this kind must run on a background thread.
                    conditionVariablePlusOverlayEntry.setResult(AdvertisingIdClient.getAdvertisingIdInfo((Context) this.target));
                    return;
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException | IllegalStateException e9) {
                    // A failure is stored on the holder through setException and also logged, so
                    // the waiting side receives it.
                    conditionVariablePlusOverlayEntry.setException(e9);
                    AdLog.warn("Exception while getting advertising Id info", e9);
                    return;
                }
            case 28:
                HashMap hashMap = zzcao.G;
                zzcao zzcaoVar = (zzcao) obj;
                // Metadata is collected only when this flag is on and c is non-null. The D
                // listener below is called either way.
                if (((Boolean) ConfigHolder3.instance.flags.get(ExperimentFlags.REPORT_METADATA)).booleanValue()) {
                    if (zzcaoVar.c != null) {
                        MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                        if (mediaPlayer != null) {
                            MediaPlayer.TrackInfo[] trackInfo = null;
                            try {
                                // A RuntimeException from getTrackInfo is reported and leaves
                                // trackInfo null, which skips collection.
                                trackInfo = mediaPlayer.getTrackInfo();
                            } catch (RuntimeException e11) {
                                ComponentRegistry.INSTANCE.eventBus.reportError("AdMediaPlayerView.reportMetadata", e11);
                            }
                            if (trackInfo != null) {
                                HashMap hashMap2 = new HashMap();
                                for (MediaPlayer.TrackInfo trackInfo2 : trackInfo) {
                                    if (trackInfo2 != null) {
                                        // Type 1 is a video track and type 2 an audio track. All
                                        // other types and null entries are skipped.
                                        int trackType = trackInfo2.getTrackType();
                                        if (trackType != 1) {
                                            if (trackType == 2) {
                                                MediaFormat format = trackInfo2.getFormat();
                                                if (format != null) {
                                                    if (format.containsKey("mime")) {
                                                        hashMap2.put("audioMime", format.getString("mime"));
                                                    }
                                                    // codecs-string is read only on API 30 and later.
                                                    if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                        hashMap2.put("audioCodec", format.getString("codecs-string"));
                                                    }
                                                }
                                            }
                                        } else {
                                            MediaFormat format2 = trackInfo2.getFormat();
                                            if (format2 != null) {
                                                if (format2.containsKey("frame-rate")) {
                                                    // frame-rate may be stored as a float or an int. A
                                                    // ClassCastException from getFloat falls back to
                                                    // getInteger.
                                                    try {
                                                        hashMap2.put("frameRate", String.valueOf(format2.getFloat("frame-rate")));
                                                    } catch (ClassCastException e10) {
                                                        hashMap2.put("frameRate", String.valueOf(format2.getInteger("frame-rate")));
                                                    }
                                                }
                                                if (format2.containsKey("bitrate")) {
                                                    // The bitrate is kept on F as well as in the map.
                                                    int integer = format2.getInteger("bitrate");
                                                    zzcaoVar.F = Integer.valueOf(integer);
                                                    hashMap2.put("bitRate", String.valueOf(integer));
                                                }
                                                if (format2.containsKey("width") && format2.containsKey("height")) {
                                                    // Resolution is recorded only when both dimensions
                                                    // exist. For example, width 1920 and height 1080
                                                    // give "1920x1080".
                                                    hashMap2.put("resolution", format2.getInteger("width") + "x" + format2.getInteger("height"));
                                                }
                                                if (format2.containsKey("mime")) {
                                                    hashMap2.put("videoMime", format2.getString("mime"));
                                                }
                                                if (Build.VERSION.SDK_INT >= 30 && format2.containsKey("codecs-string")) {
                                                    hashMap2.put("videoCodec", format2.getString("codecs-string"));
                                                }
                                            }
                                        }
                                    }
                                }
                                // An event is sent only if at least one key was collected.
                                if (!hashMap2.isEmpty()) {
                                    zzcaoVar.c.a("onMetadataEvent", hashMap2);
                                }
                            }
                        }
                    }
                }
                WindowVisibilityListener windowVisibilityListener = zzcaoVar.D;
                if (windowVisibilityListener != null) {
                    ((zzcay) windowVisibilityListener).f();
                    return;
                }
                return;
            default:
                // Any kind without a case, including values below 0 and above 28, casts the target
                // to zzccc. If its f is set, the payload string is sent as the extra detail of an
                // "error" event.
                WindowVisibilityListener windowVisibilityListener2 = ((zzccc) this.target).f;
                if (windowVisibilityListener2 != null) {
                    ((zzcay) windowVisibilityListener2).c("error", "what", "ExoPlayerAdapter error", "extra", (String) obj);
                    return;
                }
                return;
        }
    }

    /**
     * Stores the first argument as payload and the second as target, the reverse of the
     * three-argument constructor.
     */
    public TaskRunner(Object obj, Object obj2, int kind, boolean flag) {
        this.kind = kind;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Fixes kind at 10, the branch that re-posts itself on the helper's RecyclerView until
     * animations settle.
     */
    public TaskRunner(ReorderTouchHelper reorderTouchHelper, ReorderItem reorderItem, int i) {
        kind = 10;
        this.payload = reorderTouchHelper;
        this.target = reorderItem;
    }
}
