package unnamed;

/**
 * What WindowInsetsHelper controls the system bars and the keyboard through: the API 30 bridge
 * (WindowInsetsControllerBridge) or the legacy window-flag one (LegacyInsetsControllerBridge).
 */
public abstract class InsetsControllerImpl {
    /** Hides the given inset types (1 status bars, 2 navigation bars, 8 keyboard). */
    public abstract void hide(int types);

    public abstract boolean isLightStatusBars();

    public abstract void setLightNavigationBars(boolean light);

    public abstract void setLightStatusBars(boolean light);

    /** Drops the light appearance of both bars. */
    public abstract void resetAppearance();

    /** Shows the keyboard. */
    public abstract void show();
}
