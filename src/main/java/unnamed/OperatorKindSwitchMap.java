/*
 * Maps each OperatorKind constant's ordinal to a fixed case number from 1 to 10, so a switch on
 * this array stays correct even if the enum's constants are reordered.
 */
package unnamed;

public abstract class OperatorKindSwitchMap {
    /**
     * Sized to the enum's current constant count. Any slot not set below stays 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$unnamed$OperatorKind = new int[OperatorKind.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing at run time throws
            // NoSuchFieldError for that entry only and the other mappings stay in place.
            $SwitchMap$unnamed$OperatorKind[OperatorKind.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.DIVIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.MODULUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.MULTIPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.NEGATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.POST_DECREMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.POST_INCREMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.PRE_DECREMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.PRE_INCREMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OperatorKind[OperatorKind.SUBTRACT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}
