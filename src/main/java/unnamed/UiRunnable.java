/*
 * Runs one of many unrelated jobs chosen by taskId, with target cast to whatever type that case
 * expects; an id paired with the wrong object fails with ClassCastException in run(). The cases
 * cover launcher screen animations, app popups, grid/list toggling, search dispatch, list
 * auto-scrolling, bottom-sheet and drawer settling, and a WorkManager constraint-tracking step.
 * Several cases read or call private library members by name through LibraryAccess. Some cases
 * post the same instance again (auto-scroll, wave animation), and one wraps itself in a new
 * instance (folder long-press), so a single object can run many times.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import zennotec.launcher.jarvis.AppSectionAdapter;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.HiddenAppsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

public final class UiRunnable implements Runnable {

    /**
     * Selects the branch in run(). Ids 0 to 28 have their own case, and any other value falls to
     * the default.
     */
    public final int taskId;
    public final Object target;             // reused across all cases


    public UiRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {

            case 0:
            {
                // Staggers each option child's slide-in by 80 ms per index; for example, the
                // fourth child (i = 3) starts after 240 ms. The lines and header follow after a
                // fixed 1000 ms delay.
                int i = 0;
                while (i < DiyModeFragment.optionsBox.getChildCount()) {
                    View child = DiyModeFragment.optionsBox.getChildAt(i);
                    child.animate().translationX(0f).setDuration(300).setStartDelay(i * 80L);
                    i++;
                }
                DiyModeFragment frag = (DiyModeFragment) this.target;
                frag.lineBox.animate().alpha(1f).setDuration(300).setStartDelay(1000);
                DiyModeFragment.bottomHoriLine.animate().alpha(1f).setDuration(300).setStartDelay(1000);
                DiyModeFragment.bottomVerticalLine.animate().alpha(1f).setDuration(300).setStartDelay(1000);
                DiyModeFragment.bottomVerticalLine.animate().alpha(1f).setDuration(300).setStartDelay(1000);
                DiyModeFragment.headerText.animate().translationX(0f).setDuration(500).setStartDelay(1000);
                break;
            }
            case 1:
            {
                ActiveResourceTracker cleaner = (ActiveResourceTracker) this.target;
                // remove() blocks until a reference is queued, so this loop never returns on its
                // own and occupies its thread. Each dequeued reference goes to cleanup, and only
                // an interrupt ends the loop.
                while (true) {
                    try {
                        ResourceWeakReference ref = (ResourceWeakReference) ((ReferenceQueue) cleaner.referenceQueue).remove();
                        cleaner.cleanup(ref);
                    } catch (InterruptedException ignored) {
                        // Restores the interrupt flag that the InterruptedException cleared, so
                        // code further up this thread still sees the interrupt.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2:
            {
                AllAppsFragment frag = (AllAppsFragment) this.target;
                // Skips the popup when there is no host activity. The popup reads
                // AllAppsFragment's static position and query fields as they are when this runs,
                // not when the task was posted.
                if (frag.getHostActivity() != null) {
                    PopupHelper.showAppPopup(
                            frag.getHostActivity(),
                            AllAppsFragment.rootLayout,
                            AllAppsFragment.scrollPosition,
                            AllAppsFragment.touchStartY,
                            AllAppsFragment.touchStartX,
                            AllAppsFragment.searchQuery,
                            AllAppsFragment.lastSearchQuery,
                            AllAppsFragment.pendingQuery,
                            false,
                            false
                    );
                    // Haptic feedback fires only inside the same host check, right after the popup
                    // is shown.
                    AllAppsFragment.rootLayout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
                break;
            }
            case 3:
            {
                DelayedRefreshReceiver receiver = (DelayedRefreshReceiver) this.target;
                // The whole refresh is delegated to the receiver's holder; this case adds nothing
                // around it.
                receiver.holder.refreshAppList();
                break;
            }

            case 4:
            {
                // Shrinks the toggle icon to 80% before the mode flip; nothing in this case scales
                // it back.
                AllAppsFragment.listGriImg.animate().scaleX(0.8F).scaleY(0.8f);
                AllAppsClickListener frag = (AllAppsClickListener) this.target;

                // Flips the stored layout preference, so grid becomes list and list becomes grid.
                // The adapter is rebuilt each time because AppSectionAdapter takes the mode as a
                // constructor argument.
                if (AppUtils.isGridMode(frag.fragment.context)) {
                    AppUtils.setGridMode(frag.fragment.context, false);
                    // With a custom theme active, ThemeManager updates the toggle icon itself.
                    // Otherwise a bundled drawable is set and tinted with getColor2 using
                    // MULTIPLY.
                    if (ThemeManager.getInstance(frag.fragment.context).isCustomThemeActive()) {
                        ThemeManager.getInstance(frag.fragment.context).updateAllAppsToggleIcon(AllAppsFragment.listGriImg, false);
                    } else {
                        AllAppsFragment.listGriImg.setImageResource(R.drawable.list_icon);
                        AllAppsFragment.listGriImg.getDrawable().setColorFilter(AppUtils.getColor2(frag.fragment.context), PorterDuff.Mode.MULTIPLY);
                    }
                    // Replaces the shared static appsAdapter as well as the RecyclerView's
                    // adapter, so later reads of appsAdapter see the new list-mode instance.
                    AllAppsFragment.appsAdapter = new AppSectionAdapter(frag.fragment, frag.fragment.context, AllAppsFragment.filteredAppsList, false);
                    AllAppsFragment.recyclerView.setAdapter(AllAppsFragment.appsAdapter);
                } else {
                    if (ThemeManager.getInstance(frag.fragment.context).isCustomThemeActive()) {
                        ThemeManager.getInstance(frag.fragment.context).updateAllAppsToggleIcon(AllAppsFragment.listGriImg, true);
                    } else {
                        AllAppsFragment.listGriImg.setImageResource(R.drawable.grid_icon);
                        AllAppsFragment.listGriImg.getDrawable().setColorFilter(AppUtils.getColor2(frag.fragment.context), PorterDuff.Mode.MULTIPLY);
                    }
                    // In this branch the preference is written after the icon update, the reverse
                    // of the other branch; in both branches the saved value and the adapter flag
                    // agree.
                    AppUtils.setGridMode(frag.fragment.context, true);
                    AllAppsFragment.appsAdapter = new AppSectionAdapter(frag.fragment, frag.fragment.context, AllAppsFragment.filteredAppsList, true);
                    AllAppsFragment.recyclerView.setAdapter(AllAppsFragment.appsAdapter);
                }
                break;
            }

            case 5:
            {
                AllContactsFragment frag = (AllContactsFragment) this.target;
                // Only an attached fragment gets the typeface and watcher. A new SearchTextWatcher
                // is added on every run, so two runs leave two watchers on the input.
                if (frag.isAttached()) {
                    AllContactsFragment.searchInput.setTypeface(frag.typeface);
                    SearchTextWatcher watcher = new SearchTextWatcher(0, frag);
                    AllContactsFragment.searchInput.addTextChangedListener(watcher);
                }
                break;
            }

            case 6:
            {
                ListAutoScroller heightListener = (ListAutoScroller) this.target;
                // One auto-scroll frame. Once animating is false it does nothing; otherwise it
                // posts itself on the view's animation timing each frame until the ramp ends or
                // the list cannot scroll.
                if (heightListener.animating) {
                    ScrollRamp autoScroller = heightListener.scroller;
                    // The first frame after a reset restarts the ramp at the current animation
                    // time with no stop time. This makes lastDeltaTime nonzero, so the start()
                    // check below passes.
                    if (heightListener.needsReset) {
                        heightListener.needsReset = false;
                        long startTime = autoScroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        autoScroller.stopTime = -1L;
                        autoScroller.lastDeltaTime = startTime;
                        autoScroller.stopValue = 0.5F;
                    }
                    // Stops once a stop time is set and its ramp-down has fully elapsed, or when
                    // the list cannot scroll. Because && binds tighter than ||, canScroll failing
                    // alone also ends the animation.
                    if (autoScroller.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > autoScroller.stopTime + autoScroller.rampDownDuration
                            || !heightListener.canScroll()) {
                        heightListener.animating = false;
                    } else {
                        View touchSource = heightListener.targetView;
                        // On the first frame after needsCancel is set, a synthetic ACTION_CANCEL
                        // goes to the touch source so it drops its in-progress gesture; the event
                        // is recycled right after.
                        if (heightListener.needsCancel) {
                            heightListener.needsCancel = false;
                            long ts = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(ts, ts, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            touchSource.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        if (autoScroller.lastDeltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float t = autoScroller.valueAt(currentTime);
                        long tickDuration = currentTime - autoScroller.lastDeltaTime;
                        autoScroller.lastDeltaTime = currentTime;
                        // Distance is tick length times (4t − 4t²) times targetVelocity. The
                        // middle factor peaks at 1 when t = 0.5: a 16 ms tick at t = 0.5 with
                        // velocity 0.5 gives 16 × 1 × 0.5 = 8 px. t = 0 or 1 gives 0, and the int
                        // cast truncates, e.g. 7.9 becomes 7.
                        int scrollDistance = (int) (tickDuration * (t * 4.0F + -4.0F * t * t) * autoScroller.targetVelocity);
                        heightListener.listView.scrollListBy(scrollDistance);
                        touchSource.postOnAnimation(this);
                    }
                }
                break;
            }

            case 7:
            {
                BoltWaveProgressView boltView = (BoltWaveProgressView) this.target;
                // Advances the wave phase by waveSpeed, redraws, and posts itself again 16 ms
                // later, so each run schedules the next. For example, a speed of 2 reaches an
                // offset of 120 after 60 runs, about one second.
                boltView.waveOffset += boltView.waveSpeed;
                boltView.invalidate();
                boltView.postDelayed(this, 16);
                break;
            }

            case 8:
            {
                SheetSettleTask holder = (SheetSettleTask) this.target;
                // Clears posted before anything else. The ViewDragHelper is read by name from the
                // behavior's private field and may be null.
                holder.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) holder.behavior;
                ViewDragHelper drag = (ViewDragHelper) LibraryAccess.get(behavior, "viewDragHelper");
                // While the drag helper is still settling, holder.repost is called with the same
                // target state. Once settling stops and the sheet is still in state 2 (settling),
                // the target state is applied through the private setStateInternal.
                if (drag != null && drag.continueSettling(true)) {
                    holder.repost(holder.targetState);
                } else {
                    if (behavior.getState() == 2) {
                        LibraryAccess.call(behavior, "setStateInternal", holder.targetState);
                    }
                }
                break;
            }

            case 9:
            {
                Carousel carousel = (Carousel) this.target;
                ((MotionLayout) LibraryAccess.get(carousel, "mMotionLayout")).setProgress(0.0F);
                int count = carousel.getCurrentIndex();
                LibraryAccess.call(carousel, "updateItems");
                ((Carousel.Adapter) LibraryAccess.get(carousel, "mAdapter")).onNewItem(count);
                break;
            }

            case 10:
            {
                ContentRevealTask xcHolder = (ContentRevealTask) this.target;
                // Reloads the fragment first and only then makes contentView visible (0 is
                // View.VISIBLE).
                xcHolder.fragment.reload();
                xcHolder.fragment.contentView.setVisibility(0);
                break;
            }

            case 11:
            {
                ComponentActivity activity = (ComponentActivity) this.target;
                try {
                    // Calls ComponentActivity's static helper by name with the activity. An
                    // IllegalStateException is swallowed only if its message is exactly the
                    // after-onSaveInstanceState text. A NullPointerException is swallowed only for
                    // the null FragmentHostCallback.getHandler() text. Every other exception is
                    // rethrown.
                    LibraryAccess.callStatic(ComponentActivity.class, "access$001", activity);
                } catch (IllegalStateException ise) {
                    if (!TextUtils.equals(ise.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ise;
                    }
                } catch (NullPointerException npe) {
                    if (!TextUtils.equals(npe.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw npe;
                    }
                }
                break;
            }

            case 12:
            {
                ConstraintTrackingWorker w = (ConstraintTrackingWorker) this.target;
                // The worker keeps its tag, result future and delegate private; they are reached
                // by name.
                String tag = (String) LibraryAccess.getStatic(ConstraintTrackingWorkerKt.class, "TAG");
                SettableFuture future = (SettableFuture) LibraryAccess.get(w, "future");
                // The delegate's class name comes from the worker's input data; a null or empty
                // name sets Failure at once without creating anything.
                String className = w.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    androidx.work.Logger.get().error(tag, "No worker to delegate to.");
                    ListenableWorker.Result failure = new ListenableWorker.Result.Failure();
                    future.set(failure);
                } else {
                    // The created delegate is written into the private delegate field by name so
                    // that getDelegate() below returns it. A factory result of null leads to
                    // Failure.
                    LibraryAccess.set(w, "delegate", w.getWorkerFactory().createWorkerWithDefaultFallback(w.getApplicationContext(), className, (WorkerParameters) LibraryAccess.get(w, "workerParameters")));
                    if (w.getDelegate() == null) {
                        androidx.work.Logger.get().debug(tag, "No worker to delegate to.");
                        ListenableWorker.Result failure2 = new ListenableWorker.Result.Failure();
                        future.set(failure2);
                    } else {
                        // A missing WorkSpec for this worker's id also ends in Failure.
                        WorkSpec workState = WorkManagerImpl.getInstance(w.getApplicationContext())
                                .getWorkDatabase().workSpecDao().getWorkSpec(w.getId().toString());
                        if (workState == null) {
                            ListenableWorker.Result failure3 = new ListenableWorker.Result.Failure();
                            future.set(failure3);
                        } else {
                            // Tracks this single spec with the worker as the callback and checks
                            // its constraints immediately. If they are met, the delegate starts;
                            // if not, Retry is set.
                            WorkConstraintsTrackerImpl tracker = new WorkConstraintsTrackerImpl(WorkManagerImpl.getInstance(w.getApplicationContext()).getTrackers(), w);
                            tracker.replace(Collections.singletonList(workState));
                            if (tracker.areAllConstraintsMet(w.getId().toString())) {
                                androidx.work.Logger.get().debug(tag, AnimationHelper.concat("Constraints met for delegate ", className));
                                try {
                                    ListenableFuture fut = w.getDelegate().startWork();
                                    // The delegate's own future is handed to TaskRunner (selector
                                    // 5) on the background executor, so this branch leaves the
                                    // worker's future unset.
                                    fut.addListener(new TaskRunner(w, fut, 5, false),
                                            w.getBackgroundExecutor());
                                } catch (Throwable t2) {
                                    Throwable[] errs = new Throwable[]{t2};
                                    androidx.work.Logger.get().debug(tag,
                                            "Delegated worker " + className + " threw exception in startWork.",
                                            t2);
                                    // If startWork threw, areConstraintsUnmet is read under the
                                    // worker's lock: true sets Retry and false sets Failure.
                                    Object lock = LibraryAccess.get(w, "lock");
                                    synchronized (lock) {
                                        if ((Boolean) LibraryAccess.get(w, "areConstraintsUnmet")) {
                                            androidx.work.Logger.get().debug(tag, "Constraints were unmet, Retrying.");
                                            ListenableWorker.Result retryResult = new ListenableWorker.Result.Retry();
                                            future.set(retryResult);
                                        } else {
                                            ListenableWorker.Result failure4 = new ListenableWorker.Result.Failure();
                                            future.set(failure4);
                                        }
                                    }
                                }
                            } else {
                                androidx.work.Logger.get().debug(tag,
                                        "Constraints not met for delegate " + className + ". Requesting retry.");
                                ListenableWorker.Result retryResult2 = new ListenableWorker.Result.Retry();
                                future.set(retryResult2);
                            }
                        }
                    }
                }
                break;
            }
            case 13:
            {
                TransitionEndTask animComplete = (TransitionEndTask) this.target;
                // Ends the view transition on the container before completing the signal, so
                // anything waiting on the signal sees the transition already ended.
                animComplete.container.endViewTransition(animComplete.view);
                animComplete.signal.complete();
                break;
            }
            case 14:
            {
                ArrayList list = (ArrayList) this.target;
                // Hands the list to ListDispatcher under selector 4 with no further work here.
                ListDispatcher.dispatch(4, list);
                break;
            }

            case 15:
            {
                DialogDismissHost dialog = (DialogDismissHost) this.target;
                // Forwards the shown dialog to its dismiss listener; neither field is
                // null-checked, so both must be set before this runs.
                dialog.dismissListener.onDismiss(dialog.shownDialog);
                break;
            }

            case 16:
            {
                DrawerDragCallback holder = (DrawerDragCallback) this.target;
                // The peek position leaves edgeSize pixels of the drawer on screen. For gravity 3
                // (left), the left edge goes to edgeSize minus the drawer width, e.g. 20 − 300 =
                // −280. For gravity 5 (right), it goes to the parent width minus edgeSize, e.g.
                // 1080 − 20 = 1060.
                int viewSize = holder.dragHelper.getEdgeSize();
                boolean isStartEdge = holder.gravity == 3;
                DrawerLayout drawer = holder.drawer;
                View edgeView;
                int targetLeft;
                if (isStartEdge) {
                    edgeView = (View) LibraryAccess.call(drawer, "findDrawerWithGravity", 3);
                    targetLeft = viewSize + (edgeView != null ? -edgeView.getWidth() : 0);
                } else {
                    edgeView = (View) LibraryAccess.call(drawer, "findDrawerWithGravity", 5);
                    targetLeft = drawer.getWidth() - viewSize;
                }
                // Acts only while the drawer sits further out than the peek position and
                // the drawer is unlocked (lock mode 0).
                if (edgeView != null
                        && ((isStartEdge && edgeView.getLeft() < targetLeft)
                        || (!isStartEdge && edgeView.getLeft() > targetLeft))
                        && drawer.getDrawerLockMode(edgeView) == 0) {
                    DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) edgeView.getLayoutParams();
                    // Slides the drawer to the peek position and sets the private isPeeking flag
                    // on its layout params. The drawer on the opposite side, if present, is closed
                    // with animation.
                    holder.dragHelper.smoothSlideViewTo(edgeView, targetLeft, edgeView.getTop());
                    LibraryAccess.set(lp, "isPeeking", true);
                    drawer.invalidate();
                    int opposite = (holder.gravity == 3) ? 5 : 3;
                    View oppDrawer = (View) LibraryAccess.call(drawer, "findDrawerWithGravity", opposite);
                    if (oppDrawer != null) {
                        drawer.closeDrawer(oppDrawer, true);
                    }
                    // Children get ACTION_CANCEL only once. mChildrenCanceledTouch records that it was sent.
                    if (!(Boolean) LibraryAccess.get(drawer, "mChildrenCanceledTouch")) {
                        long ts = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(ts, ts, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        int childCount = drawer.getChildCount();
                        for (int ci = 0; ci < childCount; ci++) {
                            drawer.getChildAt(ci).dispatchTouchEvent(cancel);
                        }
                        cancel.recycle();
                        LibraryAccess.set(drawer, "mChildrenCanceledTouch", true);
                    }
                }
                break;
            }

            case 17:
            {
                DrawableStateView toolbarBtn = (DrawableStateView) this.target;
                // Clears pendingRefresh before the drawable state is re-read.
                toolbarBtn.pendingRefresh = null;
                toolbarBtn.drawableStateChanged();
                break;
            }

            case 18:
            {
                ScrollbarFader an = (ScrollbarFader) this.target;
                // Fades out only from state 1 or 2: state 1 cancels the running animator first,
                // state 2 reuses it as it is, and any other state returns unchanged.
                int status = an.animationState;
                ValueAnimator animator = an.animator;
                if (status != 1) {
                    if (status != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                // State 3 marks the fade, which runs from the current animated value to 0 over 500
                // ms (e.g. 0.6 down to 0). The cast needs the animator to hold float values.
                an.animationState = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                break;
            }

            case 19:
            {
                AddItemPopupListener androidxPopup = (AddItemPopupListener) this.target;
                // Both system bars are set to color 0 (fully transparent) only when the host is
                // attached, a folder context exists and the window is present.
                if (androidxPopup.host.isAttached()
                        && androidxPopup.host.folderContext != null
                        && androidxPopup.host.requireHostActivity().getWindow() != null) {
                    androidxPopup.host.requireHostActivity().getWindow().setNavigationBarColor(0);
                    androidxPopup.host.requireHostActivity().getWindow().setStatusBarColor(0);
                }
                break;
            }
            case 20:
            {
                // The target is the case-21 task that posted this one, so the touch listener is
                // that task's own target.
                UiRunnable outerTask = (UiRunnable) this.target;
                FolderItemTouchListener folderListener = (FolderItemTouchListener) outerTask.target;
                // Attachment is checked again because this runs 500 ms after the long press. The
                // popup then uses the folder's last touch position and an empty third query
                // string.
                if (!folderListener.folderFragment.isAttached() || folderListener.folderFragment.getHostActivity() == null) {
                    Log.w("appContainerTouch", "Fragment not attached — skipping showPopApp()");
                    break;
                }
                androidx.fragment.app.FragmentActivity activity = folderListener.folderFragment.getHostActivity();
                PopupHelper.showAppPopup(
                        activity,
                        folderListener.appContainer,
                        folderListener.position,
                        folderListener.folderFragment.lastTouchY,
                        folderListener.folderFragment.lastTouchX,
                        folderListener.packageName,
                        folderListener.className,
                        "",
                        true,
                        false
                );
                break;
            }
            case 21:
            {
                FolderItemTouchListener f = (FolderItemTouchListener) this.target;
                // With a host activity, this gives long-press haptics and schedules case 20 500 ms
                // later. new Handler() binds to the calling thread's Looper, so this thread must
                // have one.
                if (f.folderFragment.getHostActivity() != null) {
                    f.appContainer.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    new Handler().postDelayed(new UiRunnable(20, this), 500L);
                }

                // The drag source is recorded in static FolderFragment fields, and the drag starts
                // whether or not the host check above passed.
                FolderFragment.dragPackageName = f.packageName;
                FolderFragment.dragClassName = f.className;
                FolderFragment.dragPosition = f.position;

                String folderName = f.folderFragment.folderName;
                f.folderFragment.setOptionsVisible(true);

                DragShadow appContainerDragShadow = new DragShadow(0, f.appContainer);
                f.appContainer.startDrag(null, appContainerDragShadow, f.appContainer, 0);
                // The original view is hidden and tagged IN_FOLDER_DRAG_TAG while its DragShadow
                // is dragged.
                f.appContainer.setVisibility(View.INVISIBLE);
                f.appContainer.setTag("IN_FOLDER_DRAG_TAG");
                break;
            }
            case 22:
            {
                androidx.fragment.app.FragmentManager afm = (androidx.fragment.app.FragmentManager) this.target;
                // Runs queued fragment transactions synchronously; FragmentManager requires this
                // call on the main thread.
                afm.executePendingTransactions();
                break;
            }
            case 23:
            {
                androidx.viewpager2.adapter.FragmentStateAdapter adapter = (androidx.viewpager2.adapter.FragmentStateAdapter) this.target;
                // Ends the adapter's grace period through its private field by name, then calls
                // its private gcFragments.
                LibraryAccess.set(adapter, "mIsInGracePeriod", false);
                LibraryAccess.call(adapter, "gcFragments");
                break;
            }

            case 24:
            {
                ClockTask ct = (ClockTask) this.target;
                SearchTextWatcher watcher2 = (SearchTextWatcher) ct.fragment;
                SearchFragment sf = (SearchFragment) watcher2.owner;

                // The filtered list is cleared on every run. A search task (UiTask selector 8) is
                // submitted only when the trimmed text is non-empty, search is enabled and the
                // executor is still running. The task gets the untrimmed text: '  ab ' trims to
                // length 2 but is passed as '  ab '.
                String query = SearchFragment.searchEdit.getText().toString().trim();
                int charCount = query.length();

                sf.filteredAppList.clear();

                if (charCount > 0) {
                    String actualQuery = SearchFragment.searchEdit.getText().toString();
                    if (sf.searchEnabled && !sf.executor.isShutdown()) {
                        UiTask uiTask = new UiTask(sf, 8, actualQuery);
                        sf.executor.execute(uiTask);
                    }
                }
                break;
            }

            case 25:
            {
                SearchFragment searchFrag = (SearchFragment) this.target;
                // Same popup as the all-apps case, using SearchFragment's static fields and with
                // no haptic feedback.
                if (searchFrag.getHostActivity() != null) {
                    PopupHelper.showAppPopup(
                            searchFrag.getHostActivity(),
                            SearchFragment.suggestionContainer,
                            SearchFragment.resultCount,
                            SearchFragment.touchStartY,
                            SearchFragment.touchStartX,
                            SearchFragment.recentQuery,
                            SearchFragment.pendingQuery,
                            SearchFragment.lastQuery,
                            false,
                            false
                    );
                }
                break;
            }

            case 26:
            {
                AppActionClickListener clickListener = (AppActionClickListener) this.target;
                // The listener's owner is cast to HiddenAppsActivity, so this case works only for
                // listeners owned by that screen.
                HiddenAppsActivity hiddenActivity = (HiddenAppsActivity) clickListener.owner;
                hiddenActivity.refreshHiddenApps();
                break;
            }

            case 27:
            {
                HomeClickListener homeClickListener = (HomeClickListener) this.target;
                // Does nothing without a context. The fade transition is applied only when a host
                // activity is also present, right after startActivity.
                if (homeClickListener.fragment.context != null) {
                    Intent jarvisIntent = new Intent(homeClickListener.fragment.context, JarvisVoiceAssist.class);
                    homeClickListener.fragment.startActivity(jarvisIntent);

                    if (homeClickListener.fragment.getHostActivity() != null) {
                        homeClickListener.fragment.getHostActivity().overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                        );
                    }
                }
                break;
            }
            case 28:
            {
                // Restores the settings icon to full scale before opening SettingsPage2; unlike
                // case 27, the context is not null-checked.
                JarvisHomeFragment.settingsIcon2.animate().scaleX(1).setDuration(200);
                JarvisHomeFragment.settingsIcon2.animate().scaleY(1).setDuration(200);
                HomeClickListener clickListener = (HomeClickListener) this.target;
                Intent settingsIntent = new Intent(clickListener.fragment.context, SettingsPage2.class);
                clickListener.fragment.startActivity(settingsIntent);
                break;
            }
            default:
            {
                // Every taskId without its own case lands here, so target must be a
                // JarvisHomeFragment; it shows the Jarvis icon and hides splitLayout.
                JarvisHomeFragment.jarvisIcon.setVisibility(View.VISIBLE);
                JarvisHomeFragment homeFragment = (JarvisHomeFragment) this.target;
                homeFragment.splitLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
