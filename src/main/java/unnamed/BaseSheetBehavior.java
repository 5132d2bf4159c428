/*
 * Abstract base joining BaseBehavior and Behavior; it adds no members.
 */
package unnamed;

public abstract class BaseSheetBehavior extends BaseBehavior implements Behavior {
}
