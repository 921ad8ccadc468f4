package unnamed;

/** A holder told that one of its views was clicked (ClickActionListener 23, after the click ran). */
public interface ClickableHolder {
    void notifyClicked(int count);
}
