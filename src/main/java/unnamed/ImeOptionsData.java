/*
 * Value object for input method options whose flags are all fixed defaults. platformOptions, set
 * from LocaleListHolder.DEFAULT, is the only stored state, and it is the only state that equals
 * compares. toString prints the fixed defaults with the holder appended.
 */
package unnamed;

public final class ImeOptionsData {
   public static final int EMPTY_FLAGS;
   public final LocaleListHolder platformOptions;

   static {
      EMPTY_FLAGS = 0;
      // The static initializer builds one instance and discards it.
      new ImeOptionsData();
   }

   public ImeOptionsData() {
      LocaleListHolder platformOptions = LocaleListHolder.DEFAULT;
      this.platformOptions = platformOptions;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ImeOptionsData) {
            ImeOptionsData that = (ImeOptionsData)other;
            if (ValueUtils.areEqual(this.platformOptions, that.platformOptions)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // Every input here is constant, so result is identical for all instances. Only the locales
      // hash added below varies.
      int result = RoomScheduleHelpers.combineHashInt(1, RoomScheduleHelpers.combineHashInt(1, BooleanHashHelper.combineHashBoolean(RoomScheduleHelpers.combineHashInt(0, Boolean.hashCode(false) * 31, 31), 31, true), 31), 961);
      return this.platformOptions.locales.hashCode() + result;
   }

   public final String toString() {
      return "ImeOptions(singleLine=false, capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default, platformImeOptions=null, hintLocales="
              + this.platformOptions + ")";
   }
}
