/*
 * Names a key class and a primitive class, and builds that primitive from a dependency provider.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyManager {
    Class getKeyClass();

    Object getPrimitive(DependencyProvider dependencyProvider) throws GeneralSecurityException;

    Class getPrimitiveClass();
}
