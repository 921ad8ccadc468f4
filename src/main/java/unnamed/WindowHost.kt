/*
 * Adapts many unrelated callback interfaces onto one object, and each method casts target to the
 * type it needs. The chosen constructor decides what target holds. A method called on an instance
 * whose target has a different type fails with a ClassCastException. The kind value picks branches
 * in the int constructor, handleResult and toString. Apart from kind and target, the methods share
 * no state.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.DeadObjectException
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ChildDetachDispatcher
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import zennotec.launcher.jarvis.NewBillingPage
import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity
import zennotec.launcher.jarvis.settings.SettingsPage2

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.ViewUtils
import com.google.android.material.navigationrail.NavigationRailView
import com.google.common.collect.ImmutableList

import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

import kotlin.Result

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellableContinuation

class WindowHost : ChildBoundsCallback, ServiceConnectionCallbacks, ConnectionFailureListener, RewardListener,
    CollectableFlow, ResultHandler, ModelLoaderFactory<Int, InputStream>, NativeAdListener, AccessibilityViewCommand,
    ViewUtils.OnApplyWindowInsetsListener, SubtitleParser, MenuBuilder.Callback, OnCompleteListener<Any?>,
    FlagConfigurationSource, Resettable, ChildRemover {
    /**
     * Set once in every constructor and never changed afterwards.
     */
    val kind: Int
    @JvmField
    var target: Any? = null

    /**
     * Kind 24 starts with an immutable empty list, and any other kind gets a fresh ParcelWriter,
     * which parseCues uses as its read buffer.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (this.kind) {
            24 -> this.target = Collections.emptyList<Any>()
            else -> this.target = ParcelWriter()
        }
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is not used and target stays null, so casts of target to non-null types fail until
     * it is assigned.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    /**
     * On API 30 and above, the view is also stored on the wrapper, and older releases use the
     * legacy wrapper.
     */
    constructor(view: View) {
        this.kind = 11
        if (Build.VERSION.SDK_INT >= 30) {
            val rr = InsetsControllerApi30(5, view)
            rr.view = view
            this.target = rr
        } else {
            this.target = InsetsControllerLegacy(5, view)
        }
    }

    /**
     * This wraps an existing controller with no view, so it only works on the API 30 path.
     */
    constructor(controller: WindowInsetsController) {
        this.kind = 11
        val rr = InsetsControllerApi30(5, null)
        rr.controller = controller
        this.target = rr
    }

    /**
     * The service is cleared under the lock, and waiting threads are woken so they see the
     * disconnect.
     */
    override fun clearService(i: Int) {
        val connection = target as CacheServiceConnection
        synchronized(connection.lock) {
            connection.service = null
            (connection.lock as java.lang.Object).notifyAll()
        }
    }

    override fun forward(failure: ConnectionResult) {
        val handler = target as OnConnectionFailedListener
        handler.onConnectionFailed(failure)
    }

    /**
     * The lock is held throughout, and waiters are notified on every path, including after a
     * DeadObjectException releases the connection. A null client leaves service unchanged.
     */
    override fun connectService() {
        val connection = target as CacheServiceConnection
        synchronized(connection.lock) {
            try {
                val client = connection.client as CacheClient?
                if (client != null) {
                    connection.service = client.getService() as CacheService
                }
            } catch (e: DeadObjectException) {
                AdLog.error("Unable to obtain a cache service instance.", e)
                CacheServiceConnection.release(target as CacheServiceConnection)
            }
            val current = target as CacheServiceConnection
            (current.lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * The amount stays 0 when the reward item is missing or the remote call fails, and it is only
     * logged. Unlocking does not depend on it.
     */
    override fun onRewarded(event: RewardEvent) {
        var amount = 0
        val reward = event.rewardItem as RewardItemProxy?
        if (reward != null) {
            try {
                amount = reward.getAmount()
            } catch (e: RemoteException) {
                AdLog.warn("Could not forward getAmount to RewardItem", e)
            }
        }
        Log.d("ParallaxPreview", "User earned reward: $amount")
        val activity = target as ParallaxPreviewActivity
        val prefs: SharedPreferences = activity.getSharedPreferences("orbit_parallax_unlocks", Context.MODE_PRIVATE)
        // The stored set is copied because the set returned by getStringSet must not be modified
        // in place.
        val ids: MutableSet<String?> = HashSet(prefs.getStringSet("key_parallax_unlock_set", HashSet<String?>()))
        ids.add(activity.wallpaperId)
        prefs.edit().putStringSet("key_parallax_unlock_set", ids).apply()
        // The unlock state is refreshed only after the edit is queued, so the refresh can see the
        // new id.
        activity.refreshUnlockState()
        ParallaxPreviewActivity.applyLiveWallpaper(activity)
    }

    /**
     * Returns the bottom edge of the content area, for example height 1000 and paddingBottom 40
     * give 960.
     */
    override fun getRemainingCount(): Int {
        val layoutManager = target as RecyclerView.LayoutManager
        return layoutManager.height - layoutManager.paddingBottom
    }

    /**
     * The collector is wrapped with the current coroutine context, and releaseIntercepted runs
     * even when the block throws or is cancelled.
     */
    override suspend fun collect(collector: ValueReceiver?) {
        val child = CheckedCollector(collector, coroutineContext)
        try {
            val flow = target as CollectBlock
            flow.invoke(child)
        } finally {
            child.releaseIntercepted()
        }
    }

    /**
     * Kind 28 sets the status to 1 only when the engine core is loaded and otherwise leaves it
     * unchanged. Other kinds give the request's receiver a new session.
     */
    override fun handleResult(obj: Any?) {
        when (kind) {
            28 -> {
                val engine = obj as JsEngine
                val status = target as EngineStatus
                if (engine.client.core.isLoaded()) {
                    status.state = 1
                }
            }
            else -> {
                val engine = obj as JsEngine
                AdLog.debug("Getting a new session for JS Engine.")
                val session = JsEngineSession(engine)
                ((target as SessionRequest).receiver as SessionReceiver).accept(session)
            }
        }
    }

    override fun getChildTopBound(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // Subtracts the margin from the decorated top, for example 100 − 8 = 92, and
        // getChildBottomBound adds the margin to the bottom.
        return (target as RecyclerView.LayoutManager).getDecoratedTop(view) - params.topMargin
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Int, InputStream> {
        // Integer models are loaded by ResourceLoader, which uses target's Resources and hands the
        // resulting Uri on to this Uri-to-InputStream loader.
        val uriStreamLoader = multiFactory.build(Uri::class.java, InputStream::class.java)
        val res = target as Resources
        return ResourceLoader(res, uriStreamLoader)
    }

    override fun teardown() {
    }

    /**
     * Runs only when the container exists. It swaps the container's contents for a centred
     * progress bar, makes it visible, and after 1000 ms posts a kind-22 UiTask carrying the ad
     * view.
     */
    override fun onAdLoaded(nativeAdView: NativeAdView?) {
        val activity = target as SettingsPage2
        val adView = activity.nativeAdContainer
        if (adView != null) {
            adView.removeAllViews()
            val progressBar = ProgressBar(activity.context)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            progressBar.layoutParams = params
            activity.nativeAdContainer.addView(progressBar)
            activity.nativeAdContainer.visibility = View.VISIBLE
            // The no-argument Handler binds to the calling thread's Looper, so this call must run
            // on a thread that has one.
            Handler().postDelayed(UiTask(this, 22, nativeAdView), 1000L)
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The target index comes from the view passed in, but the page change applies to the pager
        // held by target, for example current item 3 gives 2.
        val prev = (view as ViewPager2).currentItem - 1
        val viewPager = (target as PagerAccessibility).pager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(prev, true)
        }
        // Reports the command as handled even when user input is disabled and nothing moves.
        return true
    }

    override fun getChildAt(i: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(i)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat, kq: ViewUtils.RelativePadding): WindowInsetsCompat {
        // Each adjustment runs only when the rail fits system windows. Top and bottom are added
        // directly, start takes the right inset in RTL layouts and the left otherwise, and end is
        // never changed.
        val insets = windowInsets.getInsets(7)
        val navigationRailView = target as NavigationRailView
        val bool1: Boolean = navigationRailView.fitsSystemWindows
        if (bool1) {
            kq.top += insets.top
        }
        val bool2: Boolean = navigationRailView.fitsSystemWindows
        if (bool2) {
            kq.bottom += insets.bottom
        }
        val bool3: Boolean = navigationRailView.fitsSystemWindows
        if (bool3) {
            val isLayoutRtl = RtlUtils.isLayoutRtl(view)
            kq.start += if (isLayoutRtl) insets.right else insets.left
        }
        view.setPaddingRelative(kq.start, kq.top, kq.end, kq.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    override fun parseCues(data: ByteArray?, i: Int, i2: Int, ha: CueConsumer?) {
        val sample = target as ParcelWriter
        // The buffer limit becomes i + i2 and reading starts at offset i, so only that slice of
        // data is parsed.
        sample.reset(data, i + i2)
        sample.setPosition(i)

        val builder = ArrayList<CueInfo>()
        while (sample.bytesLeft() > 0) {
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", sample.bytesLeft() >= 8)
            // Box sizes include their own 8-byte header, so a size of 20 leaves a 12-byte payload.
            val payloadSize = sample.readInt() - 8
            val boxType = sample.readInt()
            // "vttc" box: one cue
            if (boxType == 1987343459) {
                var cue: CueBuilder? = null
                var text: CharSequence? = null
                // Counts the unread bytes of this cue box, and each child consumes 8 header bytes
                // plus its payload.
                var remaining = payloadSize
                while (remaining > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val vttBoxSize = sample.readInt()
                    val vttBoxType = sample.readInt()
                    remaining -= 8
                    val textPayloadSize = vttBoxSize - 8
                    // Every child payload is decoded as text before being skipped, including
                    // payloads of box types that are then ignored.
                    val payload = String(sample.data, sample.position, textPayloadSize, CharsetConstants.textCharset)
                    sample.skipBytes(textPayloadSize)
                    remaining -= textPayloadSize
                    // "sttg" box: cue settings, "payl" box: cue text
                    if (vttBoxType == 1937011815) {
                        val vTTCueBuilder = CueInfoBuilder()
                        CueTextParser.parseSettings(payload, vTTCueBuilder)
                        cue = vTTCueBuilder.toCueBuilder()
                    } else if (vttBoxType == 1885436268) {
                        text = CueTextParser.parseText(null, payload.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue with no text box still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                // Settings parsed from the settings box supply the cue's layout, and without them
                // a default builder is used.
                if (cue != null) {
                    cue.text = text
                    builder.add(cue.build())
                } else {
                    val vTTCueBuilder2 = CueInfoBuilder()
                    vTTCueBuilder2.text = text
                    builder.add(vTTCueBuilder2.toCueBuilder().build())
                }
            } else {
                // Top-level boxes other than cue boxes are skipped whole.
                sample.skipBytes(payloadSize)
            }
        }
        // All cues from the slice go out as one immutable batch, and a null consumer throws here.
        ha!!.accept(CueBatch(ImmutableList.copyOf(builder), -9223372036854775807L, -9223372036854775807L))
    }

    fun showError(message: String?) {
        val activity = target as NewBillingPage
        // Nothing happens once the activity is finishing or destroyed, which avoids touching a
        // dead UI.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.loadingView.visibility = android.view.View.GONE
            activity.errorView.visibility = android.view.View.VISIBLE
            activity.purchaseButton.isEnabled = false
            Toast.makeText(activity.context, "Error: $message", 1).show()
        }
    }

    override fun getVisibleCount(): Int {
        // Returns the top edge of the content area, which pairs with getRemainingCount's bottom
        // edge.
        return (target as RecyclerView.LayoutManager).paddingTop
    }

    override fun onMenuItemSelected(dd: MenuBuilder, menuItem: MenuItem): Boolean {
        // Returning false leaves the selection unhandled here.
        return false
    }

    override fun getChildBottomBound(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val bottom = (target as RecyclerView.LayoutManager).getDecoratedBottom(view)
        return bottom + params.bottomMargin
    }

    /**
     * Detach dispatch and animation clearing happen only for an existing child, but removeViewAt
     * runs regardless.
     */
    override fun removeChildAt(i: Int) {
        val rv = target as RecyclerView
        val child = rv.getChildAt(i)
        if (child != null) {
            ChildDetachDispatcher.dispatchChildDetached(rv, child)
            child.clearAnimation()
        }
        rv.removeViewAt(i)
    }

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first, so a failed task resumes with failure. Cancellation is
        // checked next, and only then is the result delivered.
        val exception = task.getException()
        if (exception == null) {
            if (task.isCanceled) {
                val continuation = target as CancellableContinuation<Any?>
                continuation.cancel(null)
            } else {
                val continuation = target as CancellableContinuation<Any?>
                continuation.resumeWith(Result.success(task.getResult()))
            }
        } else {
            val continuation = target as CancellableContinuation<Any?>
            continuation.resumeWith(Result.failure(exception))
        }
    }

    override fun release() {
        // Hides the ad container if it exists, undoing the visibility set in onAdLoaded.
        val adView = (target as SettingsPage2).nativeAdContainer
        if (adView != null) {
            adView.visibility = android.view.View.GONE
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 12 appends the fragment, giving for example "…{fragment=null}" when target is
            // null.
            12 -> {
                val thisString = super.toString()
                val fragment = target as Fragment?
                return "$thisString{fragment=$fragment}"
            }
            else -> super.toString()
        }
    }

    override fun onReset() {
    }

    override fun onMenuModeChange(dd: MenuBuilder) {
        val host = target as ToolbarMenuHost
        // When the overflow menu is showing, the panel is reported closed. Otherwise onMenuOpened
        // fires only if onPreparePanel agrees.
        val p = host.decor.toolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        if (p) {
            callback.onPanelClosed(108, dd)
        } else if (callback.onPreparePanel(0, null, dd)) {
            callback.onMenuOpened(108, dd)
        }
    }

    override fun getFlagConfiguration(): Any? {
        val sharedPreferences = target as SharedPreferences
        // Returns "{}" when no configuration is stored.
        return sharedPreferences.getString("flag_configuration", "{}")
    }

    companion object {
        @JvmStatic
        fun requestAd(context: Context, wrapper: AdRequestWrapper?, callback: AdCallback) {
            // Config keys are initialised before any switch or flag is read.
            ConfigKeys.init(context)
            if (AdSwitches.backgroundLoad.value() as Boolean) {
                val flag = AdFlags.backgroundLoadFlag
                if (ConfigHolder3.instance.flags.get(flag) as Boolean) {
                    // The request moves to the background executor only when both the switch and
                    // the flag are on.
                    AdExecutors.background.execute(BackgroundAdRequest(context, wrapper, callback))
                    return
                }
            }
            // Otherwise the task is started from the calling thread, with a null request when
            // wrapper is null.
            AdRequestTask(context, 1, wrapper?.request, null).start(callback)
        }
    }
}
