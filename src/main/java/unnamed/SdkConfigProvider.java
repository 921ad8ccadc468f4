/*
 * Supplier with code 46 that loads a JSON config when constructed. execute returns an
 * already-completed result: VersionResult(6) when the BYPASS_SDK_CONFIG flag is set, and otherwise
 * a ConfigResult that wraps this provider.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SdkConfigProvider implements Supplier2 {
   public final JSONObject config;

   public SdkConfigProvider(Context context) {
      super();
      // The config is loaded once, in the constructor, not on each execute call.
      this.config = SdkEnvironment.loadJson(context, SdkEnvironment.get());
   }

   @Override
   public final int getCode() {
      return 46;
   }

   @Override
   public final FutureValue execute() {
      ConfigKey key = ConfigKeys.BYPASS_SDK_CONFIG;
      // The flag must be present as a Boolean; a missing entry cannot be unboxed.
      return ((Boolean) ConfigHolder3.instance.flags.get(key)).booleanValue() ? TaskScheduler.immediate(new VersionResult(6)) : TaskScheduler.immediate(new ConfigResult(3, this));
   }
}
