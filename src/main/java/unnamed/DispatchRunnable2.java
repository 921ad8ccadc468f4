/*
 * Runs one of many small jobs, picked by an index fixed at construction, so one Runnable class can
 * be posted from many call sites. Most cases act on static state of other classes: launcher views,
 * emoji loading, a popup's dismissal timer, an MD5 digest guarded by a latch, and the current
 * looper. The largest case does one viewability pass. It sorts each tracked session's view into
 * visible or hidden, builds JSON state for each group, queues upload tasks on a one-at-a-time
 * queue, then clears the shared caches for the next pass.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.emoji2.text.EmojiCompat;

import zennotec.launcher.jarvis.MainActivity;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

// Runnable that performs one of several small tasks chosen by index.
public final class DispatchRunnable2 implements Runnable {
    /**
     * Case selector read by run(); any value without its own case takes the default branch, which
     * only increments KeepOn.counter.
     */
    public final int rid;

    public DispatchRunnable2(int ridx) {
        this.rid = ridx;
    }

    private void noOp() {
    }

    private void doNothing() {
    }

    private void skip() {
    }

    private void idle() {
    }

    @Override
    public void run() {
        switch (rid) {

            // Ids 0, 6, 10 and 17 do nothing when run.
            case 0:
                break;
            case 1:
                // Ids 1 and 9 have the same effect: both clear the icon reload flag.
                AppUtils.forceIconReload = false;
                break;
            case 2:
                // Loads emoji data once emoji support has been configured
                try {
                    // The finally block keeps the trace sections paired even if load throws; the
                    // isConfigured check matters because EmojiCompat.get() needs a configured
                    // instance.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                break;

            case 3:
                // Closes the top panel with animation when the fragment has set it; a null field
                // means nothing happens.
                DragTopLayout dragTopLayout = JarvisHomeFragment.dragTopLayout;
                if (dragTopLayout != null) {
                    dragTopLayout.closeTopView(true);
                    break;
                }
                break;
            case 4:
                // Slides the bottom pieces up and the top pieces down by a share of screen width
                // over 300 ms, and collapses the center line. With a width of 1080 the outer
                // pieces move 1080 * 40 / 100 = 432 and the inner ones 1080 * 55 / 100 = 594;
                // multiplying before dividing keeps an integer result from dropping to zero.
                JarvisHomeFragment.bottomRightUtil.animate().translationY(JarvisHomeFragment.screenWidth * -40 / 100).setDuration(300);
                JarvisHomeFragment.bottomLeftUtil.animate().translationY(JarvisHomeFragment.screenWidth * -40 / 100).setDuration(300);
                JarvisHomeFragment.bottomRightInner.animate().translationY(JarvisHomeFragment.screenWidth * -55 / 100).setDuration(300);
                JarvisHomeFragment.bottomLeftInner.animate().translationY(JarvisHomeFragment.screenWidth * -55 / 100).setDuration(300);
                JarvisHomeFragment.topRightUtil.animate().translationY(JarvisHomeFragment.screenWidth * 40 / 100).setDuration(300);
                JarvisHomeFragment.topLeftUtil.animate().translationY(JarvisHomeFragment.screenWidth * 40 / 100).setDuration(300);
                JarvisHomeFragment.topRightInner.animate().translationY(JarvisHomeFragment.screenWidth * 55 / 100).setDuration(300);
                JarvisHomeFragment.topLeftInner.animate().translationY(JarvisHomeFragment.screenWidth * 55 / 100).setDuration(300);
                JarvisHomeFragment.lineCenterVertical.animate().scaleY(0.0f).setDuration(300);
                break;
            case 5:
                // Reverses case 4, returning every piece to zero offset and restoring the center
                // line; the only guard is that bottomOuterLeft is non-null.
                if (JarvisHomeFragment.bottomOuterLeft != null) {
                    JarvisHomeFragment.bottomRightUtil.animate().translationY(0.0f).setDuration(300);
                    ViewAnimUtils.translateY(JarvisHomeFragment.bottomLeftUtil, 0.0f, 300);
                    ViewAnimUtils.translateY(JarvisHomeFragment.bottomRightInner, 0.0f, 300);
                    ViewAnimUtils.translateY(JarvisHomeFragment.bottomLeftInner, 0.0f, 300);
                    ViewAnimUtils.translateY(JarvisHomeFragment.topRightUtil, 0.0f, 300);
                    ViewAnimUtils.translateY(JarvisHomeFragment.topLeftUtil, 0.0f, 300);
                    ViewAnimUtils.translateY(JarvisHomeFragment.topRightInner, 0.0f, 300);
                    ViewAnimUtils.translateY(JarvisHomeFragment.topLeftInner, 0.0f, 300);
                    JarvisHomeFragment.lineCenterVertical.animate().scaleY(1.0f).setDuration(300);
                    break;
                }
                break;
            case 6:
                break;
            case 7:
                // Simulates a tap on the search field
                if (!MainActivity.onboardingActive) {
                    // Action 0 is ACTION_DOWN and 1 is ACTION_UP at point (0, 0), so the field
                    // gets a full tap; nothing is sent while onboarding is active.
                    SearchFragment.searchEdit.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0));
                    SearchFragment.searchEdit.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, 0.0f, 0));
                }
                break;
            case 8:
                // Dismisses the popup only once 3000 ms have passed since it was shown; an earlier
                // run reposts this same runnable for the rest of the time. For example, 1200 ms
                // elapsed reposts it after 1800 ms. A cleared reference or a popup that is already
                // hidden is left alone.
                long elapsed = SystemClock.uptimeMillis() - PopupHelper.lastShownTime;
                if (elapsed >= 3000L) {
                    PopupWindow pw = (PopupWindow) PopupHelper.popupRef.get();
                    if (pw != null && pw.isShowing()) {
                        pw.dismiss();
                    }
                } else {
                    long remaining = 3000L - elapsed;
                    PopupHelper.handler.postDelayed(this, remaining);
                }
                break;
            case 9:
                AppUtils.forceIconReload = false;
                break;
            case 10:
                break;
            case 11:
                try {
                    // The latch is counted down on every exit path: after success, after
                    // NoSuchAlgorithmException (which leaves digest unchanged), and before any
                    // other throwable is rethrown, so threads waiting on it are released.
                    HashHelper.digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException unused) {
                } catch (Throwable th) {
                    HashHelper.latch.countDown();
                    throw th;
                }
                HashHelper.latch.countDown();
                break;
            case 12:
                // Same effect as the default branch.
                KeepOn.counter.incrementAndGet();
                break;
            case 13:
                AdLog.debug("Pinged SB successfully.");
                break;
            case 14:
                // Stops the calling thread's message loop; it must run on a thread that has a
                // Looper, because myLooper() returns null otherwise.
                Looper.myLooper().quit();
                break;
            case 15: {
                // Collects the visibility state of every active session's view and queues it for publishing
                ViewabilityWalker walker = ViewabilityWalker.instance;
                // Resets the set of visited nodes before a fresh walk.
                walker.visitedNodes.clear();
                for (Iterator iterator1 = Collections.unmodifiableCollection(ActiveSessionStore.instance.sessions).iterator(); iterator1.hasNext();) {
                    TrackedSession session = (TrackedSession) iterator1.next();
                }
                // Start of the pass, subtracted at the end to get its duration.
                walker.startTime = System.nanoTime();
                SessionViewCache cache = walker.viewCache;
                ActiveSessionStore store = ActiveSessionStore.instance;
                // These collections belong to the walker's cache and hold this pass's results;
                // they are emptied again at the end of run.
                HashMap obstructionViews = (HashMap) cache.obstructionViews;
                HashMap adViews = (HashMap) cache.adViews;
                HashSet rootViews = (HashSet) cache.rootViews;
                HashMap hiddenViews = (HashMap) cache.hiddenViews;
                HashMap hiddenReasons = (HashMap) cache.hiddenReasons;
                HashSet visibleIds = (HashSet) cache.visibleIds;
                HashSet hiddenIds = (HashSet) cache.hiddenIds;
                if (store != null) {
                    for (Iterator iterator2 = Collections.unmodifiableCollection(store.sessions).iterator(); iterator2.hasNext();) {
                        TrackedSession session = (TrackedSession) iterator2.next();
                        View view = (View) session.viewRef.get();
                        // Only sessions that have started and not finished are examined. A session
                        // whose view has been collected is reported hidden with reason noAdView
                        // and no view.
                        if (session.started && !session.finished) {
                            String sessionId = session.id;
                            if (view != null) {
                                String reason;
                                check: {
                                    // The reason is chosen in this order: not attached to a
                                    // window, then lost window focus, then the first hidden reason
                                    // reported by the view or any ancestor.
                                    if (!view.isAttachedToWindow()) {
                                        reason = "notAttached";
                                    } else {
                                        boolean hasWindowFocus = view.hasWindowFocus();
                                        WeakHashMap focusCache = (WeakHashMap) cache.focusCache;
                                        Boolean focusLost;
                                        // A view that has focus drops its cache entry. A view
                                        // without focus reuses its cached flag, or stores FALSE
                                        // the first time it is seen.
                                        if (hasWindowFocus) {
                                            focusCache.remove(view);
                                            focusLost = Boolean.FALSE;
                                        } else if (focusCache.containsKey(view)) {
                                            focusLost = (Boolean) focusCache.get(view);
                                        } else {
                                            focusLost = Boolean.FALSE;
                                            focusCache.put(view, focusLost);
                                        }
                                        if (!focusLost) {
                                            // Walks up the parents until one reports a reason to be hidden
                                            HashSet chain = new HashSet<>();
                                            View current = view;
                                            // Climbs through View parents and stops at the first
                                            // parent that is not a View. All views in the chain
                                            // are added to rootViews only when none of them
                                            // reports a reason.
                                            while (current != null) {
                                                reason = ViewChecks.hiddenReason(current);
                                                if (reason != null) {
                                                    break check;
                                                }
                                                chain.add(current);
                                                ViewParent parent = current.getParent();
                                                if (parent instanceof View) {
                                                    current = (View) parent;
                                                    continue;
                                                }
                                                current = null;
                                            }
                                            rootViews.addAll(chain);
                                            reason = null;
                                        } else {
                                            reason = "noWindowFocus";
                                        }
                                    }
                                }
                                // A visible session records its id and view, and each live
                                // obstruction view gets one entry that collects every session id
                                // it covers. A session with reason noWindowFocus goes into neither
                                // the visible nor the hidden set, so it is not reported this pass.
                                if (reason == null) {
                                    visibleIds.add(sessionId);
                                    adViews.put(view, sessionId);
                                    for (ObstructionRef obstruction : (ArrayList<ObstructionRef>) session.obstructions.items) {
                                        View obstructionView = (View) obstruction.viewRef.get();
                                        if (obstructionView != null) {
                                            ObstructionEntry entry = (ObstructionEntry) obstructionViews.get(obstructionView);
                                            if (entry != null) {
                                                entry.sessionIds.add(sessionId);
                                                continue;
                                            }
                                            obstructionViews.put(obstructionView, new ObstructionEntry(obstruction, sessionId));
                                        }
                                    }
                                } else if (reason != "noWindowFocus") {
                                    hiddenIds.add(sessionId);
                                    hiddenViews.put(sessionId, view);
                                    hiddenReasons.put(sessionId, reason);
                                }
                            } else {
                                hiddenIds.add(sessionId);
                                hiddenReasons.put(sessionId, "noAdView");
                            }
                        }
                    }
                }
                // One timestamp is shared by every task queued in this pass.
                long nanoTime = System.nanoTime();
                NodeProcessors processors = walker.processors;
                RootStateProcessor rootProcessor = (RootStateProcessor) processors.rootProcessor;
                int size = hiddenIds.size();
                StateUploader uploader = walker.uploader;
                if (size > 0) {
                    // Each hidden session gets its own state and a task with mode 0, with its id
                    // and reason on a child view state; for noAdView the view passed in is null.
                    for (String sessionId : (HashSet<String>) hiddenIds) {
                        JSONObject state = rootProcessor.createState(null);
                        View view = (View) hiddenViews.get(sessionId);
                        String reason = (String) hiddenReasons.get(sessionId);
                        if (reason != null) {
                            JSONObject viewState = ((ViewStateProcessor) processors.viewProcessor).createState(view);
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException e) {
                                SdkLog.error("Error with setting ad session id", e);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException e) {
                                SdkLog.error("Error with setting not visible reason", e);
                            }
                            StateJson.addChild(state, viewState);
                        }
                        StateJson.normalize(state);
                        HashSet ids = new HashSet<>();
                        ids.add(sessionId);
                        PublishTask task = new StateUpdateTask(uploader, ids, state, nanoTime, 0);
                        TaskQueue queue = (TaskQueue) uploader.queue;
                        task.queue = queue;
                        // Tasks run one at a time: a new task starts here only when the queue has
                        // no current task; otherwise it waits in pending.
                        ArrayDeque pending = (ArrayDeque) queue.pending;
                        pending.add(task);
                        if (queue.current == null) {
                            AsyncTask next = (PublishTask) pending.poll();
                            queue.current = next;
                            if (next != null) {
                                next.executeOnExecutor((ThreadPoolExecutor) queue.executor);
                            }
                        }
                    }
                }
                if (visibleIds.size() > 0) {
                    // All visible sessions share one task with mode 1, whose state the root
                    // processor fills by walking with this walker; when none are visible, an
                    // EmptyUpdateTask is queued instead.
                    JSONObject state = rootProcessor.createState(null);
                    rootProcessor.collect(null, state, walker, true, false);
                    StateJson.normalize(state);
                    PublishTask task = new StateUpdateTask(uploader, visibleIds, state, nanoTime, 1);
                    TaskQueue queue = (TaskQueue) uploader.queue;
                    task.queue = queue;
                    ArrayDeque pending = (ArrayDeque) queue.pending;
                    pending.add(task);
                    if (queue.current == null) {
                        AsyncTask next = (PublishTask) pending.poll();
                        queue.current = next;
                        if (next != null) {
                            next.executeOnExecutor((ThreadPoolExecutor) queue.executor);
                        }
                    }
                } else {
                    PublishTask task = new EmptyUpdateTask(uploader);
                    TaskQueue queue = (TaskQueue) uploader.queue;
                    task.queue = queue;
                    ArrayDeque pending = (ArrayDeque) queue.pending;
                    pending.add(task);
                    if (queue.current == null) {
                        AsyncTask next = (PublishTask) pending.poll();
                        queue.current = next;
                        if (next != null) {
                            next.executeOnExecutor((ThreadPoolExecutor) queue.executor);
                        }
                    }
                }
                // Empties the shared collections and marks the cache unprepared, so the next pass
                // starts from nothing.
                adViews.clear();
                obstructionViews.clear();
                hiddenViews.clear();
                rootViews.clear();
                visibleIds.clear();
                hiddenIds.clear();
                hiddenReasons.clear();
                cache.prepared = false;
                long elapsedNanos = System.nanoTime() - walker.startTime;
                ArrayList listeners = walker.listeners;
                if (listeners.size() > 0) {
                    Iterator iterator = listeners.iterator();
                    if (iterator.hasNext()) {
                        ViewabilityWalker.castListener(iterator.next());
                        TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
                        throw null;
                    }
                }
                break;
            }
            case 16: {
                // Starts a pass at once and a follow-up after 200 ms; nothing happens if the
                // walker has no handler.
                Handler handler = ViewabilityWalker.handler;
                if (handler != null) {
                    handler.post(ViewabilityWalker.walkRunnable);
                    ViewabilityWalker.handler.postDelayed(ViewabilityWalker.repeatRunnable, 200L);
                }
                break;
            }
            case 17:
                break;
            default:
                KeepOn.counter.incrementAndGet();
                break;
        }
    }
}
