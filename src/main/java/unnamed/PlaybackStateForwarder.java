/*
 * Adapts SettingsCallback to a PlaybackTarget: index selections go on to target.select, while
 * toggle events are ignored.
 */
package unnamed;

public final class PlaybackStateForwarder implements SettingsCallback {
   public final PlaybackTarget target;

   public PlaybackStateForwarder(PlaybackTarget target) {
      this.target = target;
   }

   @Override
   public final void onToggle(boolean checked) {
   }

   @Override
   public final void onSelect(int index) {
      this.target.select(index);
   }
}
