package unnamed;

/** The screen a shortcut picker list belongs to; it starts the picked app's shortcut maker. */
public interface ShortcutPickListener {
}
