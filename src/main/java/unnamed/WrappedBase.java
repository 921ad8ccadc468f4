/*
 * Final ScopedBase subclass; it only passes its ScopedConfig to super.
 */
package unnamed;

public final class WrappedBase extends ScopedBase {
   public WrappedBase(ScopedConfig scopedConfig) {
      super(scopedConfig);
   }
}
