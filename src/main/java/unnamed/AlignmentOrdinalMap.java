/*
 * Maps each AnchorType constant's ordinal to a fixed case number from 1 to 5 (LEFT 1, RIGHT 2, TOP
 * 3, BASELINE 4, BOTTOM 5), so a switch can branch on these numbers.
 */
package unnamed;

public abstract class AlignmentOrdinalMap {

    /**
     * Sized to the number of AnchorType constants; a slot that is never assigned keeps 0, which
     * matches none of the cases.
     */
    public static final int[] $SwitchMap$unnamed$AnchorType = new int[AnchorType.values().length];

    static {
        // Each assignment has its own try, so if one constant is absent at run time and
        // NoSuchFieldError is raised, the remaining entries are still filled.
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }

}
