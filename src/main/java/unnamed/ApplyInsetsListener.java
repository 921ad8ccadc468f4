package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import zennotec.launcher.jarvis.settings.ThemePreviewActivity;

/**
 * The theme preview draws behind the system bars; this pads its root by them so the buttons stay
 * clear of the bars when they are swiped in.
 */
public final class ApplyInsetsListener implements OnApplyWindowInsetsListener {
    public final ThemePreviewActivity activity;

    public ApplyInsetsListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
