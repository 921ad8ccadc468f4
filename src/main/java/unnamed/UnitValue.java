package unnamed;

import kotlin.Unit;

/**
 * The result of functions that return no value.
 */
public final class UnitValue {
    public static final Unit VALUE = Unit.INSTANCE;
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
