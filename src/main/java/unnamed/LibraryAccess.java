/*
 * Reaches fields and methods by name through reflection. Field lookups walk from the target's
 * class up through its superclasses, so a subclass field hides a superclass field of the same
 * name. Methods are matched only by name and argument count. Access failures become
 * IllegalStateException, and a missing member becomes IllegalArgumentException. An exception
 * thrown by the called method comes back unchanged if it is unchecked, and wrapped in
 * IllegalStateException if it is checked.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Library code that was shrunk into the app still reads and calls members that the served library
 * keeps private or package-private. This reaches those real members by name, looking through the
 * target's class and its superclasses.
 */
public final class LibraryAccess {
    private LibraryAccess() {
    }

    /**
     * target must not be null; the lookup starts at its runtime class.
     */
    public static Object get(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getStatic(Class<?> cls, String name) {
        try {
            return field(cls, name).get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Field.set unboxes wrappers for primitive fields; a value of the wrong type throws
     * IllegalArgumentException.
     */
    public static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the method with this name and number of arguments. */
    public static Object call(Object target, String name, Object... args) {
        // The subclass is searched first. Invoking a superclass Method still dispatches to an
        // override.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Argument types are not compared. getDeclaredMethods has no set order, so between
                // overloads with the same count, either one may be chosen. A varargs method counts
                // its array as one parameter.
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        // Unwraps the reflection wrapper so callers see what the method itself
                        // threw.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                }
            }
        }
        // Reached when no class up to Object declares a matching method.
        throw new IllegalArgumentException("No method " + name + " in " + target.getClass().getName());
    }

    /** Whether obj is an instance of the named library class, which may not be public. */
    public static boolean isInstance(Object obj, String className) {
        // Compares binary names, so a nested class needs "Outer$Inner". Only the superclass chain
        // is walked, so an interface name never matches, and a null obj gives false.
        for (Class<?> c = obj == null ? null : obj.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Calls the static method of cls with this name and number of arguments. */
    public static Object callStatic(Class<?> cls, String name, Object... args) {
        // Only cls's own methods are searched, not inherited ones.
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + cls.getName());
    }

    /**
     * Each NoSuchFieldException moves the search to the parent class, and Object's null superclass
     * ends the loop.
     */
    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + cls.getName());
    }
}
