/*
 * Runs one of two jobs chosen by kind. Kind 1 refreshes the city label and starts a weather fetch.
 * Any other value animates the day strip's children from spread-out positions back to their
 * laid-out places over 600 ms.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The legacy widget: 0 lets the day names gather from both sides into the strip; 1 runs once the
 * weather city is set up, showing it and fetching the weather.
 */
public final class WidgetCallback implements Runnable {
    public final TimeWeatherWidgetFragment fragment;
    public final int kind;

    public WidgetCallback(TimeWeatherWidgetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            if (TimeWeatherWidgetFragment.cityText != null) {
                // The label is skipped when the view isn't there, but the fetch still runs.
                TimeWeatherWidgetFragment.cityText.setText(AppUtils.getWeatherCity(fragment.context));
            }
            TimeWeatherWidgetFragment.fetchWeather(fragment.context);
            return;
        }
        final android.widget.LinearLayout days = TimeWeatherWidgetFragment.datesLayout;
        if (days == null) {
            return;
        }
        // Example: a screenWidth of 1080 gives a spread of 54. With 7 days, middle is 3, so day 0
        // starts at -162 px and day 6 at +162 px. The middle day stays put while value falls from
        // 1 to 0.
        final int spread = TimeWeatherWidgetFragment.screenWidth / 20;
        fragment.animator = ValueAnimator.ofFloat(1f, 0f);
        fragment.animator.setDuration(600L);
        fragment.animator.setInterpolator(new DecelerateInterpolator());
        fragment.animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            int middle = days.getChildCount() / 2;
            for (int i = 0; i < days.getChildCount(); i++) {
                View child = days.getChildAt(i);
                child.setTranslationX((i - middle) * spread * value);
            }
        });
        fragment.animator.start();
    }
}
