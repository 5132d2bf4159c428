/*
 * Holds one shared instance, created eagerly when the class loads.
 */
package unnamed;

public final class ViewAnimationHelper extends BaseFeature {
   public static final ViewAnimationHelper INSTANCE = new ViewAnimationHelper();
}
