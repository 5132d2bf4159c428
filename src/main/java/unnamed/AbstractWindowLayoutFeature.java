/*
 * Declares an empty abstract subclass of BaseFeature that adds no members.
 */
package unnamed;

public abstract class AbstractWindowLayoutFeature extends BaseFeature {}
