/*
 * Declares a single draw callback that receives the content draw scope.
 */
package unnamed;

/** Node that draws its layout node's content, calling drawContent for what lies below it. */
public interface LayoutAwareNode {
    void draw(ContentDrawScope scope);
}
