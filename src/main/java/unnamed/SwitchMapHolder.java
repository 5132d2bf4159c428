/*
 * Maps OnOffState ordinals to switch labels: On to 1, Off to 2, and others 0. A missing constant's
 * NoSuchFieldError is caught, leaving that label unmapped.
 */
package unnamed;

public abstract class SwitchMapHolder {

   public static final int[] $SwitchMap$unnamed$OnOffState;

   static {
      // ordinal lookup table for switches over OnOffState
      int[] mapping = new int[OnOffState.values().length];
      try {
         mapping[OnOffState.On.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[OnOffState.Off.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$OnOffState = mapping;
   }

}
