/*
 * Exposes one shared registry handle, set once at class load from RegistryKey.INSTANCE after
 * RegistryUtils.checkArity is called with 3 and that key.
 */
package unnamed;

public abstract class CryptoRegistry {
   public static final RegistryHandle registry;

   static {
      RegistryKey key = RegistryKey.INSTANCE;
      RegistryUtils.checkArity(3, key);
      registry = key;
   }
}
