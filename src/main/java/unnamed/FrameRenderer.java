/*
 * Forwards frame rendering to a FrameSinkController and resets shared playback state. render
 * passes timestamps to the owner and rewraps a zzhw failure as zzabb with the current VideoFormat.
 * flush clears local state and, only while the controller is in state 1, flushes its render
 * control and queues a PendingFlushRunnable on its handler.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzabb;
import com.google.android.gms.internal.ads.zzhw;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class FrameRenderer {
    public final Context context;
    public final ArrayList listeners;
    public final FrameSinkController owner;
    public long lastResetTimeUs;
    public VideoFormat format;
    public boolean started;
    public final Clock clock = Clock.SYSTEM;
    public final Executor listenerExecutor = FrameSinkController.DEFAULT_EXECUTOR;
    public long positionUs;

    public FrameRenderer(FrameSinkController owner, Context context) {
        this.owner = owner;
        this.context = context;
        AudioConstants.init(context);
        this.listeners = new ArrayList();
        // Starts at one above Long.MIN_VALUE, and flush writes the same value back, so a fresh
        // renderer and a flushed one look alike here.
        this.lastResetTimeUs = -9223372036854775807L;
    }

    public final void flush() {
        this.started = false;
        this.lastResetTimeUs = -9223372036854775807L;
        FrameSinkController controller = this.owner;
        if (controller.state == 1) {
            // The count rises before the runnable is posted, so it is already raised whenever that
            // runnable later runs on the handler.
            controller.pendingFlushCount++;
            controller.renderControl.flush();
            TaskHandler handler = controller.handler;
            Assertions3.checkStateNotNull(handler);
            handler.post(new PendingFlushRunnable(controller));
        }
    }

    public final void render(long presentationTimeUs, long elapsedRealtimeUs) throws zzabb {
        try {
            this.owner.render(presentationTimeUs, elapsedRealtimeUs);
        } catch (zzhw e) {
            // When no format has been set, a format from an empty builder is used, so the thrown
            // zzabb always carries one.
            VideoFormat inputFormat = this.format;
            if (inputFormat == null) {
                VideoFormatBuilder builder = new VideoFormatBuilder();
                inputFormat = new VideoFormat(builder);
            }
            throw new zzabb(e, inputFormat);
        }
    }

    public final void validateVideoSize() {
        if (this.format == null) {
            return;
        }
        new ArrayList().addAll(this.listeners);
        VideoFormat videoFormat = this.format;
        videoFormat.getClass();
        Assertions3.checkStateNotNull(null);
        ColorSpec colorSpec = videoFormat.colorInfo;
        // Missing colour info and info that fails isValid both fall back to ColorSpec.DEFAULT.
        if (colorSpec == null || !colorSpec.isValid()) {
            colorSpec = ColorSpec.DEFAULT;
        }
        int width = videoFormat.width;
        Assertions3.checkArgument("width must be positive, but is: " + width, width > 0);
        int height = videoFormat.height;
        Assertions3.checkArgument("height must be positive, but is: " + height, height > 0);
        throw null;
    }
}
