package unnamed;

/**
 * Shows and hides the soft keyboard of a view or window (InsetsControllerApi30 from API 30,
 * InsetsControllerLegacy before); WindowHost kind 11 holds one for the insets bridges.
 */
public interface ImeController {
    void hideIme();

    /** Shows the keyboard, focusing the view first where needed. */
    void prepareForShow();
}
