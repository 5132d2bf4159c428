/*
 * Checks whether an element matches at a given index.
 */
package unnamed;

/**
 * Source that checks whether an element matches at an index.
 */
public interface ElementSource {
    boolean matches(Element element, int index);
}
