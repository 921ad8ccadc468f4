package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view registered as covering a measured ad. */
public final class ObstructionRef {
    public final WeakReference viewRef;

    public ObstructionRef(View view) {
        this.viewRef = new WeakReference(view);
    }
}
