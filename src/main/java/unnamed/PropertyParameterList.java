/*
 * Adds no members to ParameterList, so its instances go wherever a ParameterList is taken.
 */
package unnamed;

/**
 * Parameter list type taken by some property constructors; the same list as ParameterList.
 */
public class PropertyParameterList extends ParameterList {
    private static final long serialVersionUID = 1L;

    public PropertyParameterList() {
    }
}
