/*
 * Holds one shared map, reached through INSTANCE, from a key-parameters class to the KeyCreator
 * registered for it, and adds to it under a lock.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyCreatorRegistry {

  public static final KeyCreatorRegistry INSTANCE = new KeyCreatorRegistry();
  public final HashMap keyCreators = new HashMap(); 

  // Associate the passed KeyCreator with its key parameters' class.
  public final synchronized void registerKeyCreator(KeyCreator keyCreator, Class parametersClass) 
    throws GeneralSecurityException {
    KeyCreator existingKeyCreator = (KeyCreator) keyCreators.get(parametersClass);
    // An equal creator registered again for the same class just overwrites the entry, while a
    // different creator raises GeneralSecurityException and leaves the map unchanged.
    if (existingKeyCreator == null || existingKeyCreator.equals(keyCreator)) {
      keyCreators.put(parametersClass, keyCreator);
    } else {
      throw new GeneralSecurityException("Different key creator for parameters class already "
          + "inserted");
    }
  }
}
