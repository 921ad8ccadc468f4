package unnamed;

public abstract class AdFlags {
   public static final Flag FORCE_DYNAMITE_LOADING;
   public static final Flag FORCE_LOCAL_LOADING;
   public static final Flag SDK_CSI_WRITE_TO_FILE;

   static {
      FORCE_DYNAMITE_LOADING = Flag.ofBoolean("gad:force_dynamite_loading_enabled", false);
      FORCE_LOCAL_LOADING = Flag.ofBoolean("gad:force_local_loading_enabled", false);
      SDK_CSI_WRITE_TO_FILE = Flag.ofBoolean("gads:sdk_csi_write_to_file", false);
   }
}
