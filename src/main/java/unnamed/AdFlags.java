/*
 * Declares configuration keys, each with its string name and a default: three boolean loading and
 * logging switches, an integer delay, a search path string and a background-load boolean, all
 * built once in the static block.
 */
package unnamed;

public abstract class AdFlags {
   public static final ConfigKey FORCE_DYNAMITE_LOADING;
   public static final ConfigKey FORCE_LOCAL_LOADING;
   public static final ConfigKey SDK_CSI_WRITE_TO_FILE;
   public static final ConfigKey engineLoadDelay;
   public static final ConfigKey searchPath;
   /** Whether an ad may be requested on a background thread, when AdSwitches.backgroundLoad is on too. */
   public static final ConfigKey backgroundLoadFlag;

   static {
      FORCE_DYNAMITE_LOADING = ConfigKey.ofBoolean("gad:force_dynamite_loading_enabled", false);
      FORCE_LOCAL_LOADING = ConfigKey.ofBoolean("gad:force_local_loading_enabled", false);
      SDK_CSI_WRITE_TO_FILE = ConfigKey.ofBoolean("gads:sdk_csi_write_to_file", false);
      // The default is 0, and the key name marks the value as milliseconds.
      engineLoadDelay = ConfigKey.ofInt("gads:js_engine:loaded_task_delay_ms", 0);
      searchPath = ConfigKey.ofString("gads:search_ad:path", "www.google.com/afs/ads");
      backgroundLoadFlag = ConfigKey.ofBoolean("gads:load_in_background:flag", false);
   }
}
