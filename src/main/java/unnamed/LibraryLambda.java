package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs the private callback body of a library class that a merged callback stands in for. Such
 * bodies (lambdas and method references of the library) are private in the library, so they are
 * reached by name; what they throw is passed on unchanged.
 */
public final class LibraryLambda {
    private LibraryLambda() {
    }

    public static Object call(Class<?> owner, String name, Object receiver, Class<?>[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + name + " in " + owner.getName(), e);
        }
    }
}
