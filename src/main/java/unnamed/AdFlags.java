package unnamed;

public abstract class AdFlags {
   public static final ConfigKey FORCE_DYNAMITE_LOADING;
   public static final ConfigKey FORCE_LOCAL_LOADING;
   public static final ConfigKey SDK_CSI_WRITE_TO_FILE;
   public static final ConfigKey engineLoadDelay;
   public static final ConfigKey searchPath;

   static {
      FORCE_DYNAMITE_LOADING = ConfigKey.ofBoolean("gad:force_dynamite_loading_enabled", false);
      FORCE_LOCAL_LOADING = ConfigKey.ofBoolean("gad:force_local_loading_enabled", false);
      SDK_CSI_WRITE_TO_FILE = ConfigKey.ofBoolean("gads:sdk_csi_write_to_file", false);
      engineLoadDelay = ConfigKey.ofInt("gads:js_engine:loaded_task_delay_ms", 0);
      searchPath = ConfigKey.ofString("gads:search_ad:path", "www.google.com/afs/ads");
   }
}
