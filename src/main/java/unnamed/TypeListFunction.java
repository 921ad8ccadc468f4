package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KType;

/**
 * Gives the classifier of the first type in types. Both kinds do the same.
 */
public final class TypeListFunction extends Lambda implements Function0 {
    public final int kind;
    public final List types;

    public TypeListFunction(int kind, List types) {
        super(0);
        this.kind = kind;
        this.types = types;
    }

    @Override
    public final Object invoke() {
        return ((KType) this.types.get(0)).getClassifier();
    }
}
