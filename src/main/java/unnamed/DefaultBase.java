/*
 * Final, concrete subclass of BaseComponent that adds no members.
 */
package unnamed;

public final class DefaultBase extends BaseComponent {
}
