/*
 * Its single callback K receives the coordinates as an untyped Object.
 */
package unnamed;

/** Node that is told the coordinates of its layout node after each placement (global-position kind). */
public interface GlobalPositionAwareModifierNode {
    void K(Object coordinates);
}
