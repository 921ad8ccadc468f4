package unnamed;

/**
 * The "time and weather (new)" widget: 0 runs once the weather city is set up and fetches the
 * forecast (shown through TypedDelegate 11); 1 applies a custom theme that was not ready on
 * resume.
 */
public final class TimeWeatherTask implements Runnable {
    public final TimeWeatherFragment fragment;
    public final int kind;

    public TimeWeatherTask(TimeWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded() || fragment.context == null) {
            return;
        }
        if (kind == 0) {
            WeatherUtils.fetchWeather(fragment.context, "en", false, new TypedDelegate(11, fragment));
            return;
        }
        if (zennotec.launcher.jarvis.themes.ThemeManager.getInstance(fragment.context).isCustomThemeActive()) {
            fragment.applyThemeColors();
            fragment.applyThemeAssets();
        }
    }
}
