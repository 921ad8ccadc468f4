/*
 * Each provide() call gets a BridgeComponent from the delegate factory and wraps it in a new
 * BridgeHolder with first argument 1.
 */
package unnamed;

public final class DelegatingProvider2 implements InstanceFactory {
   public final InstanceFactory delegate;

   public DelegatingProvider2(InstanceFactory delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object provide() {
      BridgeComponent component = (BridgeComponent) this.delegate.provide();
      return new BridgeHolder(1, component);
   }
}
