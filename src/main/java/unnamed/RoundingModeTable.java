/*
 * Holds a table from each RoundingMode's ordinal to a fixed case number from 1 to 8, filled once
 * when the class is initialized. Code that switches on a RoundingMode can look up the case number
 * here instead of using the ordinal directly.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeTable {
    // Case index of each RoundingMode for switch statements over it
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        // Each store is wrapped on its own. If the runtime RoundingMode lacks that constant, a
        // NoSuchFieldError leaves that slot at 0 while the other slots are still filled.
        try {
            // For example, UNNECESSARY's ordinal slot gets case 1. The case numbers do not depend
            // on the ordinals themselves.
            $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
