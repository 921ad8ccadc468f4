package unnamed;

/** An item whose tap plays press feedback before its action runs (ClickActionListener 0). */
public interface PressableItem {
}
