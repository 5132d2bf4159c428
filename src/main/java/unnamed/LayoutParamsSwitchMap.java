/*
 * A lookup table that maps each DimensionMode ordinal to a case number from 1 to 4 for switch
 * statements.
 */
package unnamed;

public abstract class LayoutParamsSwitchMap {
    public static final int[] $SwitchMap$unnamed$DimensionMode = new int[DimensionMode.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is swallowed, so its slot
        // stays 0 and matches no case.
        try {
            $SwitchMap$unnamed$DimensionMode[DimensionMode.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DimensionMode[DimensionMode.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DimensionMode[DimensionMode.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DimensionMode[DimensionMode.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
