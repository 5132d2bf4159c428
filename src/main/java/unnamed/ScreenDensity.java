/*
 * Has two abstract methods, so it cannot be written as a lambda.
 */
package unnamed;

/** Screen density: h() pixels per dp, H() the user's font scale. */
public interface ScreenDensity {
    float h();

    float H();
}
