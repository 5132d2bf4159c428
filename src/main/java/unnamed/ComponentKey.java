package unnamed;

/**
 * Key of a text component (its font family), resolved by a FontResolver.
 */
public class ComponentKey {
}
