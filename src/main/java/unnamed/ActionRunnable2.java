/*
 * Bundles many unrelated deferred actions into one Runnable. The int kind given at construction
 * picks a branch in run(), and target is cast to whatever type that branch expects, so pairing a
 * kind with the wrong object throws a ClassCastException. The branches cover a database
 * invalidation refresh, drag auto-scroll in a RecyclerView, opening the calendar, LiveData
 * dispatch, onboarding and splash animation steps, settings countdown timers and popup menu
 * actions. Some branches repost this same instance, such as auto-scroll and the countdowns. Others
 * chain new instances: kind 27 posts kind 26, which posts kind 25, each wrapping the previous
 * runnable so the splash activity stays reachable through nested target fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.SplashActivity;
import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;
import zennotec.launcher.jarvis.diyfragments.LiveWallService;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.LockedAppsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.utils.UninstallActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public final class ActionRunnable2 implements Runnable {
   /**
    * Branch selector for run(); values 0 to 28 have their own case, and any other value falls to
    * the default branch.
    */
   public final int kind;
   /**
    * Object the chosen branch acts on; its runtime type must match the cast used by that kind's
    * case.
    */
   public final Object target;

   public ActionRunnable2(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   /**
    * Used only by kind 1, where target must be an InvalidationTracker. Collects the ids of tables
    * whose modification-log row is flagged, clears those flags, and tells other instances about
    * the change, in that order.
    */
   public HashSet queryInvalidatedTableIds() {
      HashSet hashSet = new HashSet();
      // Column 0 of each flagged row is read as the table id; rows whose invalidated value is not
      // 1 are left out by the query itself.
      Cursor query = ((InvalidationTracker) this.target).database
         .query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));

      try {
         while (query.moveToNext()) {
            hashSet.add(query.getInt(0));
         }
      } finally {
         // Closing in finally releases the cursor even if reading a row throws.
         query.close();
      }

      // When nothing is flagged, no UPDATE is run and other instances are not notified, so an idle
      // refresh costs only the SELECT.
      if (!hashSet.isEmpty()) {
         ((SQLiteDatabase) ((InvalidationTracker) this.target).database.openHelper.getWritableConnection().delegate)
            .execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1;");
         ((InvalidationTracker) this.target).multiInstanceClient.notifyOtherInstances();
      }

      // Returns the set of ids that were flagged before the reset; it is empty when no table
      // changed.
      return hashSet;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         // Kind 0 only asks the target's view to redraw on its next frame.
         case 0:
            ((ViewInvalidator) this.target).targetView.invalidate();
            break;
         case 1: {
            // Kind 1 refreshes the invalidation state of a Room-style database and runs under the
            // database's read lock.
            InvalidationTracker tracker = (InvalidationTracker) this.target;
            Lock readLock = tracker.database.readWriteLock.readLock();
            Set invalidatedTableIds = null;
            try {
               // Holding the read lock keeps the database from being closed by a writer while the
               // log table is read.
               readLock.lock();
               if (!tracker.isReady()) {
                  // The early returns below still pass through finally, so the read lock is always
                  // released.
                  return;
               }
               // The compare-and-set clears the pending flag in one atomic step, so two queued
               // refreshes for a single request do only one query.
               if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                  return;
               }
               // The refresh is skipped while the writable connection is inside a transaction,
               // since flags written there are not yet final.
               if (((SQLiteDatabase) tracker.database.openHelper.getWritableConnection().delegate).inTransaction()) {
                  return;
               }
               if (!tracker.database.multiInstance) {
                  invalidatedTableIds = this.queryInvalidatedTableIds();
               } else {
                  // In multi-instance mode, the read and the flag reset run inside one
                  // transaction, so no other instance sees them half done.
                  DatabaseConnection connection = tracker.database.openHelper.getWritableConnection();
                  connection.beginTransaction();
                  try {
                     invalidatedTableIds = this.queryInvalidatedTableIds();
                     connection.setTransactionSuccessful();
                  } finally {
                     connection.endTransaction();
                  }
               }
            } catch (IllegalStateException | SQLiteException e) {
               // A closed or failing database is only logged; invalidatedTableIds stays null and
               // the observer step below is skipped.
               Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            } finally {
               readLock.unlock();
            }

            // Observers are consulted only when at least one table id came back.
            if (invalidatedTableIds != null && !invalidatedTableIds.isEmpty()) {
               synchronized (tracker.observers) {
                  ObserverIterator iterator = (ObserverIterator) tracker.observers.iterator();
                  if (iterator.hasNext()) {
                     ((ObserverWrapper) ((Map.Entry) iterator.next()).getValue()).getClass();
                     // Any registered observer ends in a NullPointerException
                     throw null;
                  }
               }
            }
            break;
         }
         case 2: {
            // Kind 2 drives edge auto-scroll while an item is being dragged in the RecyclerView,
            // and reposts itself each frame as long as a scroll amount comes out nonzero.
            ReorderTouchHelper reorderTouchHelper = (ReorderTouchHelper) this.target;
            if (reorderTouchHelper.selected != null) {
               // Long.MIN_VALUE in dragScrollStartTime means no scroll is in progress, so the
               // elapsed duration stays 0 until scrolling starts.
               long scrollDuration = 0L;
               long currentTimeMillis = System.currentTimeMillis();
               long scrollStartTime = reorderTouchHelper.dragScrollStartTime;
               if (scrollStartTime != Long.MIN_VALUE) {
                  scrollDuration = currentTimeMillis - scrollStartTime;
               }

               RecyclerView.LayoutManager layoutManager = reorderTouchHelper.recyclerView.getLayoutManager();
               // The Rect is created once and reused, so each frame avoids a new allocation; it
               // receives the decoration insets of the dragged item.
               if (reorderTouchHelper.tmpRect == null) {
                  reorderTouchHelper.tmpRect = new Rect();
               }

               View itemView = reorderTouchHelper.selected.itemView;
               layoutManager.calculateItemDecorationsForChild(itemView, reorderTouchHelper.tmpRect);
               int scrollX;
               if (layoutManager.canScrollHorizontally()) {
                  // curX is the dragged item's current left edge: its start position plus the drag
                  // offset.
                  int curX = (int) (reorderTouchHelper.selectedStartX + reorderTouchHelper.dx);
                  // A negative scrollX means the item, with its left decoration, has passed the
                  // left padding edge. For example, curX -30 with no inset or padding gives -30.
                  scrollX = curX - reorderTouchHelper.tmpRect.left - reorderTouchHelper.recyclerView.getPaddingLeft();
                  float horizontalDelta = reorderTouchHelper.dx;
                  // When dragging left and already past the left edge, the negative scrollX is
                  // kept as a leftward scroll. Otherwise only a rightward drag can produce a
                  // scroll.
                  if (!(horizontalDelta < 0.0F) || scrollX >= 0) {
                     if (!(horizontalDelta > 0.0F)) {
                        scrollX = 0;
                     } else {
                        // This is the overflow past the right padding edge. For example, width
                        // 100, curX 950, right inset 0 and recycler width 1000 with no padding
                        // give 100+950+0-1000 = 50 pixels to scroll right.
                        scrollX = reorderTouchHelper.selected.itemView.getWidth()
                           + curX
                           + reorderTouchHelper.tmpRect.right
                           - (reorderTouchHelper.recyclerView.getWidth() - reorderTouchHelper.recyclerView.getPaddingRight());
                        // An item still inside the right edge gives a value of 0 or less, which
                        // means no scroll.
                        if (scrollX <= 0) {
                           scrollX = 0;
                        }
                     }
                  }
               } else {
                  scrollX = 0;
               }

               int scrollY;
               if (layoutManager.canScrollVertically()) {
                  // The vertical axis mirrors the horizontal one: top edge from selectedStartY
                  // plus dy, then an upward or downward overflow.
                  int curY = (int) (reorderTouchHelper.selectedStartY + reorderTouchHelper.dy);
                  scrollY = curY - reorderTouchHelper.tmpRect.top - reorderTouchHelper.recyclerView.getPaddingTop();
                  float verticalDelta = reorderTouchHelper.dy;
                  if (!(verticalDelta < 0.0F) || scrollY >= 0) {
                     if (verticalDelta > 0.0F) {
                        // For example, height 80, curY 1900, bottom inset 0 and recycler height
                        // 1950 with no padding give 80+1900-1950 = 30 pixels to scroll down.
                        scrollY = reorderTouchHelper.selected.itemView.getHeight()
                           + curY
                           + reorderTouchHelper.tmpRect.bottom
                           - (reorderTouchHelper.recyclerView.getHeight() - reorderTouchHelper.recyclerView.getPaddingBottom());
                        if (scrollY <= 0) {
                           scrollY = 0;
                        }
                     } else {
                        scrollY = 0;
                     }
                  }
               } else {
                  scrollY = 0;
               }

               if (scrollX != 0) {
                  RecyclerView recyclerView = reorderTouchHelper.recyclerView;
                  int width = reorderTouchHelper.selected.itemView.getWidth();
                  reorderTouchHelper.recyclerView.getWidth();
                  // The callback turns the raw overflow into the actual step, taking the item size
                  // and how long scrolling has lasted (scrollDuration).
                  scrollX = reorderTouchHelper.callback.computeScrollAmount(recyclerView, width, scrollX, scrollDuration);
               }

               if (scrollY != 0) {
                  RecyclerView recyclerView = reorderTouchHelper.recyclerView;
                  int height = reorderTouchHelper.selected.itemView.getHeight();
                  reorderTouchHelper.recyclerView.getHeight();
                  scrollY = reorderTouchHelper.callback.computeScrollAmount(recyclerView, height, scrollY, scrollDuration);
               }

               // When neither axis needs to scroll, the start time goes back to the sentinel, so
               // the next edge contact begins timing from zero.
               if (scrollX == 0 && scrollY == 0) {
                  reorderTouchHelper.dragScrollStartTime = Long.MIN_VALUE;
               } else {
                  // The start time is set only on the first scrolling frame, so scrollDuration
                  // keeps growing across frames.
                  if (reorderTouchHelper.dragScrollStartTime == Long.MIN_VALUE) {
                     reorderTouchHelper.dragScrollStartTime = currentTimeMillis;
                  }

                  reorderTouchHelper.recyclerView.scrollBy(scrollX, scrollY);
                  RecyclerView.ViewHolder selected = reorderTouchHelper.selected;
                  if (selected != null) {
                     // After the list scrolls, the dragged holder is re-evaluated against its new
                     // surroundings.
                     reorderTouchHelper.onHolderMoved(selected);
                  }

                  // Any pending scrollRunnable is cleared before this runnable is queued for the
                  // next animation frame, which continues the loop while the item stays at an
                  // edge.
                  reorderTouchHelper.recyclerView.removeCallbacks(reorderTouchHelper.scrollRunnable);
                  View recyclerView = reorderTouchHelper.recyclerView;
                  recyclerView.postOnAnimation(this);
               }
            }
            break;
         }
         case 3: {
                // Kind 3 restores the title's scale, then tries to show the calendar at the
                // current moment.
                CalendarOpener calendarOpener = (CalendarOpener)this.target;
                calendarOpener.host.titleView.animate().scaleX(1.0f).scaleY(1.0f);
                
                try {
                    long millis = System.currentTimeMillis();
                    Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                    builder.appendPath("time");
                    // The URI is the calendar content URI with path segments time and the current
                    // epoch millis appended, the form calendar apps accept for opening at a given
                    // instant.
                    android.content.ContentUris.appendId(builder, millis);
                    
                    // Try to open calendar app
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(builder.build());
                    
                    // resolveActivity returns null when no installed app handles the URI, so the
                    // toast is shown instead of launching.
                    if (intent.resolveActivity(calendarOpener.host.context.getPackageManager()) != null) {
                        calendarOpener.host.launchIntent(intent);
                    } else {
                        // If no calendar app is available, show a toast
                        Toast.makeText(
                            calendarOpener.host.context,
                            calendarOpener.host.context.getString(R.string.no_calendar_app_found),
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                } catch (android.content.ActivityNotFoundException e) {
                    // A resolved app can still be missing when launched, so that case shows the
                    // same no-calendar message.
                    e.printStackTrace();
                    // If no calendar app is available, show a toast
                    Toast.makeText(
                        calendarOpener.host.context,
                        calendarOpener.host.context.getString(R.string.no_calendar_app_found),
                        Toast.LENGTH_SHORT
                    ).show();
                } catch (Exception e) {
                    // Any other failure shows a separate error message instead of propagating out
                    // of run().
                    e.printStackTrace();
                    // If there was any other error, show a toast
                    Toast.makeText(
                        calendarOpener.host.context,
                        calendarOpener.host.context.getString(R.string.error_opening_calendar),
                        Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
         case 4: {
            Object pendingData;
            // LiveData keeps these members package-private, so they are reached by name.
            synchronized(LibraryAccess.get((LiveData)this.target, "mDataLock")) {
               // Kind 4 delivers a LiveData's pending posted value on this thread. The value is
               // taken and the slot reset to NOT_SET under the data lock, so it is consumed
               // exactly once.
               pendingData = LibraryAccess.get(this.target, "mPendingData");
               LibraryAccess.set(this.target, "mPendingData", LibraryAccess.getStatic(LiveData.class, "NOT_SET"));
            }

            // setValue is called after the lock is released, so observers are not invoked while it
            // is held.
            LibraryAccess.call(this.target, "setValue", pendingData);
            break;
         }
         case 5: {
                VideoPlayerHolder videoHolder = (VideoPlayerHolder)this.target;
                // Kind 5 pauses only a player that exists and is playing, so a late timeout after
                // stop or release does nothing.
                if (videoHolder.player != null && videoHolder.player.isPlaying()) {
                    videoHolder.player.pause();
                    android.util.Log.d("LiveWallService", "Paused video after timeout");
                }
                break;
            }
         case 6: {
             // Kind 6 opens the system live-wallpaper chooser with this app's LiveWallService
             // preselected.
             LiveWallpaperPreview activity = (LiveWallpaperPreview) target;
             try {
                 Intent intent = new Intent(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                 intent.putExtra(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, 
                         new ComponentName(activity, LiveWallService.class));
                 activity.startActivity(intent);
                 // The gotoLiveWall flag is stored only after startActivity returns without
                 // throwing.
                 activity.getSharedPreferences("wallpaper_prefs", 0).edit().putBoolean("gotoLiveWall", true).apply();
                 activity.setResult(android.app.Activity.RESULT_OK);
                 // The preview finishes on both success and failure, but RESULT_OK is set only on
                 // success.
                 activity.finish();
             } catch (Exception e) {
                 e.printStackTrace();
                 activity.finish();
             }
             break;
         }
      case 7: {
            // Kind 7 reloads the locked-apps list on the owning LockedAppsActivity.
            AppActionClickListener listener = (AppActionClickListener)this.target;
            ((LockedAppsActivity) listener.owner).loadLockedApps();
            break;
      }
       case 8: {
                // Kind 8 makes both system bars transparent; a null window, as for a detached
                // activity, is skipped.
                SystemBarsHelper systemBarsHelper = (SystemBarsHelper)this.target;
                // Make status bar and navigation bar transparent
                if (systemBarsHelper.activity.getWindow() != null) {
                    systemBarsHelper.activity.getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
                    systemBarsHelper.activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
                }
                
                break;
            }
         case 9: {
                // Kind 9 runs only while the home fragment's drag layout exists, and closes its
                // top view before starting this onboarding step.
                if (JarvisHomeFragment.dragTopLayout != null) {
                    JarvisHomeFragment.dragTopLayout.closeTopView(true);
                    
                    ActivityStepRunnable captureTarget = (ActivityStepRunnable)this.target;
                    MainActivity onboardingActivity = captureTarget.activity;
                    
                    // Without an overlay view nothing else happens; the top view has still been
                    // closed.
                    if (onboardingActivity.onboardingOverlay != null) {
                        // Initialize onboarding state
                        MainActivity.onboardingActive = true;
                        // onboardingActive is a static flag shared across MainActivity, while
                        // isOnboardingInProgress is per instance.
                        onboardingActivity.isOnboardingInProgress = false;
                        
                        // Show the onboarding overlay with transparent background
                        onboardingActivity.onboardingOverlay.setVisibility(View.VISIBLE);
                        onboardingActivity.onboardingOverlay.setBackgroundColor(Color.TRANSPARENT);
                        
                        // Hide the hand icon
                        onboardingActivity.onboardingHandIcon.setVisibility(View.GONE);
                        onboardingActivity.onboardingHandIcon.setImageResource(0);
                        
                        // Set text for Jarvis
                        onboardingActivity.onboardingText.setText("AI voice assistant");
                        // The text is made visible at alpha 0, so it appears only when something
                        // later raises its alpha.
                        onboardingActivity.onboardingText.setAlpha(0f);
                        onboardingActivity.onboardingText.setVisibility(View.VISIBLE);
                        
                        // Pulse the Jarvis icon
                        if (JarvisHomeFragment.jarvisIcon != null) {
                            // Create pulsating scale animation
                            android.animation.ObjectAnimator scaleX = android.animation.ObjectAnimator.ofFloat(
                                JarvisHomeFragment.jarvisIcon, "scaleX", 1f, 1.2f, 1f);
                            // Each animator scales from 1 to 1.2 and back to 1, so one 1500 ms
                            // cycle is a single pulse.
                            android.animation.ObjectAnimator scaleY = android.animation.ObjectAnimator.ofFloat(
                                JarvisHomeFragment.jarvisIcon, "scaleY", 1f, 1.2f, 1f);
                            
                            // Create animation set
                            android.animation.AnimatorSet animatorSet = new android.animation.AnimatorSet();
                            // Repeat counts are set on the child animators, since an AnimatorSet
                            // has no repeat setting of its own; each child loops on its own after
                            // start.
                            animatorSet.playTogether(scaleX, scaleY);
                            animatorSet.setDuration(1500); // 1.5 seconds per pulse
                            animatorSet.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
                            
                            // Repeat indefinitely
                            scaleX.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                            scaleY.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                            
                            // Start animation
                            animatorSet.start();
                            
                            // Keep the animator as the icon's tag
                            JarvisHomeFragment.jarvisIcon.setTag(animatorSet);
                        }
                        
                        // Step 5 is queued on a new main-looper handler one second from now.
                        new Handler(Looper.getMainLooper()).postDelayed(
                            new ActivityStepRunnable(onboardingActivity, 5), 1000);
                        
                        // Step 6 is stored in onboardingRunnable and posted on onboardingHandler,
                        // so it can be found through that field later.
                        onboardingActivity.onboardingRunnable = new ActivityStepRunnable(onboardingActivity, 6);
                        onboardingActivity.onboardingHandler.postDelayed(
                            onboardingActivity.onboardingRunnable, 5000);
                        
                        // Same click listener for the button and the overlay
                        ClickHandler2 onClickListener = new ClickHandler2(onboardingActivity, 5);
                        // Tapping either the button or the overlay runs the same kind-5 click
                        // action.
                        onboardingActivity.testOnboardingButton.setOnClickListener(onClickListener);
                        onboardingActivity.onboardingOverlay.setOnClickListener(onClickListener);
                    }
                }
                break;
            }
            
         case 10: {
                // Kind 10 is the settings onboarding step. Unlike kind 9, it does not check or
                // close the drag layout.
                MainActivity activity = ((ActivityStepRunnable)this.target).activity;
                
                if (activity.onboardingOverlay != null) {
                    // Initialize onboarding state
                    MainActivity.onboardingActive = true;
                    activity.isOnboardingInProgress = false;
                    
                    // Show overlay with transparent background
                    activity.onboardingOverlay.setVisibility(View.VISIBLE);
                    activity.onboardingOverlay.setBackgroundColor(Color.TRANSPARENT);
                    
                    // Hide hand icon
                    activity.onboardingHandIcon.setVisibility(View.GONE);
                    
                    // Set text for settings
                    activity.onboardingText.setText("Jarvis Settings.");
                    activity.onboardingText.setAlpha(0f);
                    activity.onboardingText.setVisibility(View.VISIBLE);
                    
                    // Step 11 follows after 500 ms, before the pulse animation below is set up.
                    new Handler(Looper.getMainLooper()).postDelayed(
                    new ActivityStepRunnable(activity, 11), 500);
                    
                    // Pulse the settings icon
                    if (JarvisHomeFragment.settingsIcon2 != null) {
                        // Create a subtle pulsating scale animation
                        android.animation.ObjectAnimator scaleX = android.animation.ObjectAnimator.ofFloat(
                            JarvisHomeFragment.settingsIcon2, "scaleX", 1f, 1.3f, 1f);
                        // The pulse here reaches 1.3, larger than kind 9's 1.2, with the same 1500
                        // ms cycle and infinite child repeats.
                        android.animation.ObjectAnimator scaleY = android.animation.ObjectAnimator.ofFloat(
                            JarvisHomeFragment.settingsIcon2, "scaleY", 1f, 1.3f, 1f);
                        
                        // Create animation set
                        android.animation.AnimatorSet animatorSet = new android.animation.AnimatorSet();
                        animatorSet.playTogether(scaleX, scaleY);
                        animatorSet.setDuration(1500); // 1.5 seconds per pulse
                        animatorSet.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
                        
                        // Repeat indefinitely
                        scaleX.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                        scaleY.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                        
                        // Start animation
                        animatorSet.start();
                        
                        // Keep the animator as the icon's tag
                        JarvisHomeFragment.settingsIcon2.setTag(animatorSet);
                    }
                    
                    // Step 12 replaces whatever was stored in onboardingRunnable and is due 5
                    // seconds later.
                    activity.onboardingRunnable = new ActivityStepRunnable(activity, 12);
                    activity.onboardingHandler.postDelayed(activity.onboardingRunnable, 5000);
                    
                    // Same click listener for the button and the overlay
                    ClickHandler2 onClickListener = new ClickHandler2(activity, 7);
                    activity.testOnboardingButton.setOnClickListener(onClickListener);
                    activity.onboardingOverlay.setOnClickListener(onClickListener);
                }
                break;
            }
            
            
         case 11:
            // Kind 11 applies a MotionLayout's stored state cache, reached by name.
            LibraryAccess.call(LibraryAccess.get((MotionLayout)this.target, "mStateCache"), "apply");
            break;
         case 12: {
            // Kind 12 starts an uninstall flow for the row's package: it clears the row highlight
            // (color 0 is fully transparent), closes the shared popup, then opens
            // UninstallActivity.
            PopupRowAction rowAction = (PopupRowAction) this.target;
            ((LinearLayout) rowAction.row).setBackgroundColor(0);
            PopupWindow popup = PopupHelper.popup;
            if (popup != null) {
               popup.dismiss();
            }

            Context context;
            Intent intent = new Intent(context = (Activity) rowAction.activity, UninstallActivity.class);
            // The package name travels as the package_name extra; rowAction.packageName must be a
            // String or the cast throws.
            intent.putExtra("package_name", (String) rowAction.packageName);
            context.startActivity(intent);
            break;
         }
         case 13: {
            // Kinds 13 and 14 differ only in the alpha_date_list value written: true for 13, false
            // for 14. Both close the popup, save the preference, then refresh settings.
            PopupWindow popup = PopupHelper.popup;
            if (popup != null) {
               popup.dismiss();
            }

            Activity activity = ((ActivityHolder)this.target).activity;
            boolean featureFlag = AppUtils.featureFlag;
            // apply() writes asynchronously, but the in-memory preference value is already updated
            // when refresh runs on the next line.
            MyApplication.getPrefs(activity).edit().putBoolean("alpha_date_list", true).apply();
            SettingsRefresher.refresh(activity);
            break;
         }
         case 14: {
            PopupWindow popup = PopupHelper.popup;
            if (popup != null) {
               popup.dismiss();
            }

            Activity activity = ((ActivityHolder)this.target).activity;
            boolean featureFlag = AppUtils.featureFlag;
            MyApplication.getPrefs(activity).edit().putBoolean("alpha_date_list", false).apply();
            SettingsRefresher.refresh(activity);
            break;
         }
         case 15: {
            // Kind 15 closes the dialog before locking the app. The listener's items field must
            // hold the Activity and payload the package name.
            PopupOptionClickListener dismissableAction = (PopupOptionClickListener)this.target;
            dismissableAction.dialog.dismiss();
            AppActionClickListener listener = dismissableAction.listener;
            PopupHelper.lockApp((Activity) listener.items, (String) listener.payload);
            break;
         }
         case 16: {
            // Kind 16 opens the system App info page for the package, after closing any shared
            // popup.
            ContactClickListener contactListener = (ContactClickListener) this.target;
            PopupWindow popup = PopupHelper.popup;
            if (popup != null) {
               popup.dismiss();
            }

            try {
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               String packageName = (String) contactListener.packageName;
               intent.setData(Uri.parse("package:" + packageName));
               ((Activity)contactListener.activity).startActivity(intent);
            } catch (ActivityNotFoundException e) {
               // If no activity handles the per-app details screen, the general applications list
               // is opened instead.
               Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
               ((Activity)contactListener.activity).startActivity(intent);
            }
            break;
         }
          case 17: {
              // Kind 17 hands the activity's image and depth URLs to its renderer.
              ParallaxPreviewActivity activity = (ParallaxPreviewActivity) this.target;
              activity.renderer.setImages(activity.originalUrl, activity.depthUrl);
              break;
          }
          case 18: {
              RecentAppsFragment frag = (RecentAppsFragment) this.target;
              // Kind 18 shows the app popup only while the fragment still has a host activity. The
              // position and key values come from static fields on RecentAppsFragment, not from
              // this instance.
              if (frag.getHostActivity() != null) {
                  PopupHelper.showAppPopup(
                      frag.getHostActivity(), 
                      RecentAppsFragment.recentRow,
                      RecentAppsFragment.layoutMode, 
                      RecentAppsFragment.startY, 
                      RecentAppsFragment.startX, 
                      RecentAppsFragment.recentAppsKey, 
                      RecentAppsFragment.newAppsKey, 
                      RecentAppsFragment.sectionKey, 
                      false, 
                      false
                  );
              }
              break;
          }
          case 19: {
              ActionHolder holder = (ActionHolder) this.target;
              // Kind 19 passes the holder back to its own config's onAction.
              holder.config.onAction(holder);
              break;
          }
          case 20: {
            SettingsClickListener settingsListener = (SettingsClickListener) this.target;
            // Kind 20 opens the billing page from the settings page's context.
            settingsListener.page.startActivity(new Intent(settingsListener.page.context, NewBillingPage.class));
            break;
         }
            case 21: {
                ContactSwitchListener contactListener = (ContactSwitchListener) this.target;
                // Kind 21 sends the search broadcast using the settings page's context.
                AppUtils.sendSearchBroadcast(((SettingsPage) contactListener.page).context);
                break;
            }
            case 22: {
                // Kind 22 refreshes the settings page's ad-free countdown once and then reposts
                // itself each second.
                SettingsPage settingsPage = (SettingsPage) this.target;
                
                // Update the ad grace period countdown
                if (settingsPage.adFreeText != null) {
                    // The always-enabled setting is checked first; when it is on, the timer is
                    // hidden whatever the grace period state.
                    if (AppUtils.isAlwaysEnabled(settingsPage.context)) {
                        // If always enabled is ON, hide timer
                        settingsPage.adFreeText.setVisibility(View.GONE);
                        settingsPage.handler.removeCallbacks(settingsPage.timerRunnable);
                    } else if (AppUtils.isInAdGracePeriod(settingsPage.context)) {
                        long installTime = MyApplication.getPrefs(settingsPage.context)
                            .getLong("first_install_time", 0);
                        long gracePeriodMinutes = MyApplication.getPrefs(settingsPage.context)
                            .getLong("ad_grace_period_minutes", 0);
                        // Minutes from preferences become milliseconds; for example, 120 minutes
                        // gives 7,200,000 ms after the first_install_time value.
                        long gracePeriodMs = gracePeriodMinutes * 60 * 1000;
                        long currentTime = System.currentTimeMillis();
                        long timeRemaining = (installTime + gracePeriodMs) - currentTime;
                        
                        if (timeRemaining > 0) {
                            // For example, 3,725,000 ms left gives 3725 s, which is 1 h 2 min 5 s
                            // and shows as 01:02:05. At 125,000 ms left, hours is 0 and it shows
                            // 02:05.
                            long secondsRemaining = timeRemaining / 1000;
                            long hours = secondsRemaining / 3600;
                            long minutes = (secondsRemaining % 3600) / 60;
                            long seconds = secondsRemaining % 60;
                            
                            String timeString;
                            if (hours > 0) {
                                timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                            } else {
                                timeString = String.format("%02d:%02d", minutes, seconds);
                            }
                            
                            settingsPage.adFreeText.setText("Ads free experience ends in: " + timeString);
                            settingsPage.adFreeText.setVisibility(View.VISIBLE);
                        } else {
                            // Grace period has ended
                            settingsPage.adFreeText.setVisibility(View.GONE);
                            settingsPage.handler.removeCallbacks(settingsPage.timerRunnable);
                        }
                    } else {
                        settingsPage.adFreeText.setVisibility(View.GONE);
                        settingsPage.handler.removeCallbacks(settingsPage.timerRunnable);
                    }
                }
                
                // Schedule next update
                settingsPage.handler.postDelayed(this, 1000);
                break;
            }
            case 23: {
              // Kind 23 is the SettingsPage2 version of the countdown. It does not call the
              // grace-period check; it uses only the stored install time and duration.
              SettingsPage2 settingsPage2 = (SettingsPage2) this.target;
              // Update the ad grace period countdown
              if (settingsPage2.tvGracePeriodTimer != null) {
                  if (AppUtils.isAlwaysEnabled(settingsPage2.activity)) {
                      // Always enabled is ON, hide timer
                      settingsPage2.tvGracePeriodTimer.setVisibility(View.GONE);
                  } else {
                      long installTime = MyApplication.getPrefs(settingsPage2.activity).getLong("first_install_time", 0);
                      long gracePeriodMs = MyApplication.getPrefs(settingsPage2.activity).getLong("ad_grace_period_minutes", 0) * 60 * 1000;
                      
                      // A zero duration or a missing install time (default 0) hides the timer
                      // instead of computing a remaining time.
                      if (gracePeriodMs > 0 && installTime != 0) {
                          long timeRemaining = (installTime + gracePeriodMs) - System.currentTimeMillis();
                          if (timeRemaining > 0) {
                              settingsPage2.tvGracePeriodTimer.setVisibility(View.VISIBLE);
                              // Hours are not wrapped at 24: 90,061,000 ms shows as 25:01:01.
                              long hours = timeRemaining / (60 * 60 * 1000);
                              long minutes = (timeRemaining % (60 * 60 * 1000)) / (60 * 1000);
                              long seconds = (timeRemaining % (60 * 1000)) / 1000;
                              String timeFormatted = String.format(java.util.Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                              settingsPage2.tvGracePeriodTimer.setText(settingsPage2.getString(R.string.strings_ad_grace_period_timer, timeFormatted));
                          } else {
                              settingsPage2.tvGracePeriodTimer.setVisibility(View.GONE);
                          }
                      } else {
                          settingsPage2.tvGracePeriodTimer.setVisibility(View.GONE);
                      }
                  }
              }
              // Like kind 22, this reposts itself every second whatever branch ran.
              settingsPage2.handler.postDelayed(this, 1000);
              break;
          }
         
         
         case 24:
            ((Dialog)this.target).dismiss();
            break;
         case 25: {
            // Kind 25 is the last splash step. Its target is the kind-26 runnable, whose target is
            // the kind-27 runnable, whose target is the SplashActivity.
            ActionRunnable2 launcherStep = (ActionRunnable2)this.target;
            SplashActivity splashActivity = ((SplashActivity) ((ActionRunnable2) launcherStep.target).target).activity;
            // The background color is the value from getColor2 passed through scaleColor with
            // factor 0.6.
            int backColor = AppUtils.scaleColor(0.6F, AppUtils.getColor2(splashActivity));
            AppUtils.setBackColor(splashActivity, backColor);
            ActionRunnable2 jarvisStep = (ActionRunnable2) launcherStep.target;
            AppUtils.setWallpaperOrBackFlag(((SplashActivity) jarvisStep.target).activity, false);
            ((SplashActivity) jarvisStep.target).prefs.edit().putBoolean("splash_shown", true).apply();
            ((SplashActivity) jarvisStep.target).finish();
            Intent intent = new Intent(((SplashActivity) jarvisStep.target).activity, MainActivity.class);
            if (((SplashActivity) jarvisStep.target).getIntent() != null && ((SplashActivity) jarvisStep.target).getIntent().getExtras() != null) {
               // Extras from the launching intent are forwarded to MainActivity only when both the
               // intent and its extras are non-null.
               intent.putExtras(((SplashActivity) jarvisStep.target).getIntent().getExtras());
            }

            ((SplashActivity) jarvisStep.target).activity.startActivity(intent);
            break;
         }
         case 26: {
            ActionRunnable2 jarvisStep = (ActionRunnable2)this.target;
            // Kind 26 types the second splash line at 50 ms per character, then schedules kind 25
            // to run 2.5 s later.
            SplashActivity splashActivity = (SplashActivity) jarvisStep.target;
            splashActivity.typingDelay = 50L;
            TypewriterAnimator launcherAnimator = new TypewriterAnimator(splashActivity, splashActivity.launcherText, "L A U N C H E R\n\nyour new android home UI");
            // Resetting charIndex and clearing the view makes the animator type from the first
            // character.
            launcherAnimator.charIndex = 0;
            splashActivity.launcherText.setText("");
            launcherAnimator.start();
            ((SplashActivity) jarvisStep.target).handler.postDelayed(new ActionRunnable2(25, this), 2500L);
            break;
         }
         case 27: {
            SplashActivity splashActivity = (SplashActivity)this.target;
            // Kind 27 is the first splash step: it types the title at 150 ms per character and
            // queues kind 26 1.5 s later, with this as its target.
            splashActivity.typingDelay = 150L;
            TypewriterAnimator jarvisAnimator = new TypewriterAnimator(splashActivity, splashActivity.jarvisText, "J.A.R.V.I.S");
            jarvisAnimator.charIndex = 0;
            splashActivity.jarvisText.setText("");
            jarvisAnimator.start();
            splashActivity.handler.postDelayed(new ActionRunnable2(26, this), 1500L);
            break;
         }
         case 28:
            ((TypewriterAnimator)this.target).start();
            break;
         default:
            // Any kind from 29 up, or below 0, treats target as a StaggeredGridLayoutManager and
            // runs its gap check by name.
            LibraryAccess.call((StaggeredGridLayoutManager)this.target, "checkForGaps");
      }
   }
}
