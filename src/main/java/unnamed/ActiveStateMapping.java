/*
 * Builds a lookup table from each FocusStateKind ordinal to a case number (Captured 1, Active 2,
 * ActiveParent 3, Inactive 4) so a switch can branch on those numbers; any ordinal left unset
 * stays 0.
 */
package unnamed;

/**
 * Switch lookup table for {@link FocusStateKind} values.
 */
public abstract class ActiveStateMapping {
   public static final int[] $SwitchMap$unnamed$FocusStateKind;

   static {
      int[] map = new int[FocusStateKind.values().length];
      // Each assignment has its own try, so a constant missing at run time raises
      // NoSuchFieldError, is skipped, and leaves only its own slot at 0.
      try {
         map[FocusStateKind.Captured.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[FocusStateKind.Active.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[FocusStateKind.ActiveParent.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[FocusStateKind.Inactive.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$unnamed$FocusStateKind = map;
   }
}
