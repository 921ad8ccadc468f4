package zennotec.launcher.jarvis.widgetpage;

/**
 * One entry of the widget page: type 1 is an Android app widget (with its id), type 0 a free
 * cell. Spans are in grid columns and rows.
 */
public class WidgetItem {
    private final int type;
    private final int appWidgetId;
    private final int spanX;
    private final int spanY;

    public WidgetItem(int appWidgetId, int spanX, int spanY) {
        this.type = 1;
        this.appWidgetId = appWidgetId;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public WidgetItem(int spanX, int spanY) {
        this.type = 0;
        this.appWidgetId = -1;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public int getType() {
        return type;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public int getSpanX() {
        return spanX;
    }

    public int getSpanY() {
        return spanY;
    }
}
