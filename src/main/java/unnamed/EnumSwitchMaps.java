/*
 * Maps each enum constant's ordinal to a fixed case number starting at 1, so a switch can use a
 * stable int instead of raw ordinals. Each assignment catches NoSuchFieldError, so a constant that
 * is missing at runtime leaves its slot at 0 instead of failing class initialisation.
 */
package unnamed;

// Switch-map enum lookup tables
public abstract class EnumSwitchMaps
{
    public static final int[] $SwitchMap$unnamed$RedirectResult;
    public static final int[] $SwitchMap$unnamed$FocusStatus;

    static {
        // Sized to the enum's current constant count; any constant not listed keeps 0. If
        // Redirected had ordinal 1, redirectMap[1] would hold 2.
        int[] redirectMap = new int[RedirectResult.values().length];
        try {
            redirectMap[RedirectResult.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            redirectMap[RedirectResult.Redirected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            redirectMap[RedirectResult.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            redirectMap[RedirectResult.RedirectCancelled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RedirectResult = redirectMap;
        // Built the same way as the first table, for the four focus states.
        int[] focusMap = new int[FocusStatus.values().length];
        try {
            focusMap[FocusStatus.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusMap[FocusStatus.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            focusMap[FocusStatus.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            focusMap[FocusStatus.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusStatus = focusMap;
    }
}
