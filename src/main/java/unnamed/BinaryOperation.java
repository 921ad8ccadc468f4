/*
 * Declares a two-argument function over Object on top of the Kotlin Function interface.
 */
package unnamed;

import kotlin.Function;

public interface BinaryOperation extends Function<Object> {
    Object invoke(Object obj, Object obj2);
}
