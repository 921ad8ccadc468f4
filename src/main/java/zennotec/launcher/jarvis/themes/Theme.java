/*
 * A plain data holder with no behaviour: a Theme carries identity, colours and wallpaper choice,
 * and its assets field points to a ThemeAssets object with one image location per screen part.
 * Nothing here validates or fills in defaults, so every String starts null, isTinted starts false
 * and assets starts null until whoever builds the object sets them.
 */
package zennotec.launcher.jarvis.themes;

/**
 * The applied launcher theme as ThemeManager builds it: its identity and colours (colour strings
 * such as "#00FFFF"), the wallpaper to use, and in {@link ThemeAssets} the location (file path or
 * URL) of every image the theme replaces. A null asset keeps the launcher's own look.
 */
public class Theme {
    /**
     * Identity of the theme; this class does not check that it is non-null or unique.
     */
    public String id;
    public String name;
    /**
     * A bare flag with no logic in this class; it stays false unless it is set.
     */
    public boolean isTinted;
    /**
     * The colour fields hold text rather than packed int colours, so code that draws with them
     * must parse each one first and handle a null or malformed value.
     */
    public String primaryColor;
    public String accentColor;
    public String pulseColor;
    public String appIconsColor;
    public String icons_pack;
    public String home_widget;
    /**
     * wallpaperType and wallpaperSrc are free strings; this class enforces no set of allowed
     * types.
     */
    public String wallpaperType;
    public String wallpaperSrc;
    /**
     * This field can itself be null, apart from any single asset being null, so readers check both
     * levels.
     */
    public ThemeAssets assets;

    /** Image locations of a theme, one per replaceable part of the screens. */
    public static class ThemeAssets {
        /**
         * ThemeAssets is a static nested class, so an instance can be built and filled on its own
         * before it is attached to a Theme; every location starts null.
         */
        public String allAppsBack;
        public String allAppsHeader;
        public String allContactsIcon;
        public String btnUtil1;
        public String btnUtil2;
        public String btnUtil3;
        public String btnUtil4;
        public String callIcon;
        public String categoryAddIcon;
        public String categoryCardBg;
        public String categoryEditIcon;
        public String categoryHeader;
        public String categoryOpenBg;
        public String coreIcon;
        public String dialerBack;
        public String dialerKeyBg;
        public String gridIcon;
        public String homeAppsBg;
        public String homeAppsTextBg;
        public String homeBottomArrow;
        public String homeBottomLine;
        public String homeContainerBack;
        public String homeDialerIcon;
        public String homeDragBottomBg;
        public String homeFlashlightIcon;
        public String homeJarvisGlow;
        public String homeMusicActive;
        public String homeMusicDefault;
        public String homeNewsIcon;
        public String homeSettingsIcon;
        public String homeSplitInner;
        public String homeSplitSettings;
        public String homeTopLine;
        public String hudBottom;
        public String hudTop;
        public String labelBgBottom;
        public String labelBgTop;
        public String listIcon;
        public String mediaDefaultAlbumArt;
        public String mediaSelectAppBg;
        public String micIcon;
        public String orbitRing;
        public String recentBoxBack;
        public String searchHeader;
        public String searchIcon;
        public String settingsIcon;
        public String simChangeIcon;
        public String wallpaper;
        public String widgetAddIcon;
        public String widgetDragHandle;
        public String widgetEditBtnBg;
        public String widgetGlassBg;
        public String widgetHeader;
        public String widgetHomeBottomContainer;
        public String widgetHomeDayContainer;
        public String widgetHomeTimeCircleIn;
        public String widgetHomeWidget3Back;
        public String widgetLegacyDateBg;
        public String widgetLegacyMainBg;
        public String widgetLegacyTimeBg;
        public String widgetLegacyTimeCircle;
        public String widgetLegacyWeatherBg;
        public String widgetNewBottom;
        public String widgetNewDayStrip;
        public String widgetNewTimeTicks;
        public String widgetNewTop;
        public String widgetNewWidget2Bg;
        public String widgetRemoveIcon;
        public String widgetResizeArrow;
    }
}
