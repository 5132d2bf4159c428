/*
 * A DeclarationContainer that also supplies its Java Class object.
 */
package unnamed;

public interface FragmentClassProvider extends DeclarationContainer {
    Class getJavaClass();
}
