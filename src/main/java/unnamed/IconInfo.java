package unnamed;

/**
 * One icon choice: the app component it is for ("ComponentInfo{pkg/cls}", or the app's package),
 * the package whose resources hold the icon and the icon's resource id there.
 */
public final class IconInfo {
    public String componentName;
    public String packageName;
    public int resId;
}
