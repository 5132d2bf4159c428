/*
 * Maps each FocusStatus ordinal to a case number from 1 to 4 so a switch can branch on an int. A
 * constant missing at run time raises NoSuchFieldError, which is ignored and leaves its slot at 0.
 */
package unnamed;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$FocusStatus;

    static {
        int[] indices = new int[FocusStatus.values().length];
        try {
            indices[FocusStatus.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FocusStatus.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FocusStatus.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FocusStatus.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusStatus = indices;
    }
}
