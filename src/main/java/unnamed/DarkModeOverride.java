/*
 * Returns 0 whenever the FORCE_ZERO_OVERRIDE flag in the shared config holder is true, and
 * otherwise defers to the parent provider.
 */
package unnamed;

import android.content.Context;

public final class DarkModeOverride extends OverrideProvider {

  @Override
  public final int getOverrideValue(Context context) {
    ConfigKey key = ConfigKeys.FORCE_ZERO_OVERRIDE;
    ConfigHolder3 configHolders = ConfigHolder3.instance;
    if ((Boolean) configHolders.flags.get(key)) {
      return 0;
    }
    return super.getOverrideValue(context);
  }
}
