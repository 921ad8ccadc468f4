/*
 * Two-argument operations sharing one class, with the kind field choosing what invoke runs; each
 * is exposed as a shared static instance. Most take an accumulator and a context element, as a
 * step in a fold over a CoContext: joining element names, merging contexts, counting, or finding
 * the first ServiceContract. Two kinds resolve a serializer for a class and its type arguments.
 * One completes a SessionContext's state exceptionally.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.serialization.KSerializer;

public final class BinaryOperators extends Lambda<Object> implements BinaryOperation {
    /**
     * Every instance passes arity 2 to Lambda. Kinds 0 to 10 map to the switch cases, and any
     * other kind behaves like kind 2.
     */
    public static final BinaryOperators JOIN_STRINGS = new BinaryOperators(2, 0);
    public static final BinaryOperators MERGE_CONTEXTS = new BinaryOperators(2, 1);
    public static final BinaryOperators REMOVE_KEY = new BinaryOperators(2, 2);
    public static final BinaryOperators KEEP_BOOLEAN = new BinaryOperators(2, 3);
    public static final BinaryOperators INCREMENT_INT = new BinaryOperators(2, 4);
    public static final BinaryOperators CREATE_CONSTRUCTOR = new BinaryOperators(2, 5);
    public static final BinaryOperators CREATE_CONSTRUCTOR_OR_NULL = new BinaryOperators(2, 6);
    public static final BinaryOperators CANCEL_UPDATE = new BinaryOperators(2, 7);
    public static final BinaryOperators COUNT_INTEGERS = new BinaryOperators(2, 8);
    public static final BinaryOperators FIND_FIRST_ELEMENT = new BinaryOperators(2, 9);
    public static final BinaryOperators KEEP_FIRST = new BinaryOperators(2, 10);
    public final int kind;

    public BinaryOperators(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                final String acc = (String)p1;
                final ServiceBase element = (ServiceBase)p2;
                Strings.checkParameter(acc, "acc");
                Strings.checkParameter(element, "element");
                // Builds a comma-separated list: starting from an empty string, elements A then B
                // give A, then A, B.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 1: {
                final CoContext acc = (CoContext)p1;
                final ServiceBase element = (ServiceBase)p2;
                CoContext result = element;
                Strings.checkParameter(acc, "acc");
                Strings.checkParameter(result, "element");
                // Any element with the same key is first removed from acc; if nothing is left, the
                // element alone is the result.
                final CoContext minusKey = acc.minusKey(element.getKey());
                final EmptyContext empty = EmptyContext.EMPTY;
                if (minusKey != empty) {
                    final KeyCallback interceptorKey = KeyCallback.KEY;
                    final ContinuationElement continuationElement = (ContinuationElement)minusKey.get(interceptorKey);
                    if (continuationElement == null) {
                        result = new CombinedContext(element, minusKey);
                    }
                    else {
                        final CoContext minusKey2 = minusKey.minusKey(interceptorKey);
                        if (minusKey2 == empty) {
                            result = new CombinedContext(continuationElement, result);
                        }
                        else {
                            result = new CombinedContext(continuationElement, new CombinedContext(element, minusKey2));
                        }
                    }
                }
                return result;
            }
            case 2: {
                // Delegates to CoContext.combine; the default branch does the same.
                return ((CoContext)p1).combine((ServiceBase)p2);
            }
            case 3: {
                // Returns the boolean accumulator unchanged and ignores the element.
                final Boolean b = (Boolean)p1;
                b.booleanValue();
                final ServiceBase element = (ServiceBase)p2;
                return b;
            }
            case 4: {
                final int intValue = ((Number)p1).intValue();
                final ServiceBase element = (ServiceBase)p2;
                // Adds one per element, so folding from 0 over three elements gives 3.
                return intValue + 1;
            }
            case 5: {
                final KClass classRef = (KClass)p1;
                final List list = (List)p2;
                // Type arguments are resolved first, then the class serializer is looked up with a
                // TypeListFunction over the original list. Kind 6 differs by using
                // TypeListFunction(1, ...) and wrapping a non-null result, while null stays null.
                Strings.checkParameter(classRef, "clazz");
                Strings.checkParameter(list, "types");
                final ArrayList resolved = TypeResolver.resolveTypes(TypeModules.EMPTY, list, true);
                Strings.checkValue(resolved);
                return TypeResolver.resolveForClass(classRef, resolved, new TypeListFunction(0, list));
            }
            case 6: {
                final KClass classRef = (KClass)p1;
                final List list = (List)p2;
                Strings.checkParameter(classRef, "clazz");
                Strings.checkParameter(list, "types");
                final ArrayList resolved = TypeResolver.resolveTypes(TypeModules.EMPTY, list, true);
                Strings.checkValue(resolved);
                final KSerializer resolvedType = TypeResolver.resolveForClass(classRef, resolved, new TypeListFunction(1, list));
                return resolvedType != null ? ResolvedTypes.wrap(resolvedType) : null;
            }
            case 7: {
                final ScopeOwner scopeOwner = (ScopeOwner)p1;
                final Throwable cause = (Throwable)p2;
                // The owner is checked under the name msg, and only a SessionContext is acted on.
                // Its settings are completed exceptionally with the given cause, or with a new
                // CancellationException when cause is null.
                Strings.checkParameter(scopeOwner, "msg");
                if (scopeOwner instanceof SessionContext) {
                    final SessionContext sessionContext = (SessionContext)scopeOwner;
                    final Throwable failure = cause == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : cause;
                    final StateHolderImpl stateHolder = (StateHolderImpl)sessionContext.settings;
                    stateHolder.completeWith(new CompletedExceptionally(failure, false));
                }
                return UnitValue.VALUE;
            }
            case 8: {
                Object acc = p1;
                final ServiceBase element = (ServiceBase)p2;
                // Only ServiceContract elements change acc. An Integer 0 is replaced by the
                // element itself, any other Integer n becomes n+1, and a non-Integer acc counts as
                // 1. From 0, contracts C1, C2, C3 give C1, then 2, then 3; other elements leave
                // acc as it is.
                if (element instanceof ServiceContract) {
                    final Integer count = acc instanceof Integer ? (Integer)acc : null;
                    final int intValue;
                    if (count != null) {
                        intValue = count;
                    }
                    else {
                        intValue = 1;
                    }
                    if (intValue == 0) {
                        acc = element;
                    }
                    else {
                        acc = intValue + 1;
                    }
                }
                return acc;
            }
            case 9: {
                final ServiceContract found = (ServiceContract)p1;
                final ServiceBase element = (ServiceBase)p2;
                // Keeps the first ServiceContract seen: once found is non-null, it is returned
                // unchanged.
                if (found == null) {
                    return element instanceof ServiceContract ? (ServiceContract)element : null;
                }
                return found;
            }
            case 10: {
                final Marker marker = (Marker)p1;
                final ServiceBase element = (ServiceBase)p2;
                // Returns the marker as given and ignores the element.
                return marker;
            }
            default: {
                return ((CoContext)p1).combine((ServiceBase)p2);
            }
        }
    }
}
