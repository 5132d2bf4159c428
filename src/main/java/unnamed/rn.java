/*
 * Holds one integer response code, set once at construction.
 */
package unnamed;

/**
 * A billing result as the library names it internally: a is the response code (0 is OK).
 */
public class rn {
    public final int a;

    public rn(int responseCode) {
        this.a = responseCode;
    }
}
