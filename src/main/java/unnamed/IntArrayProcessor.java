/*
 * Callback taking an index and two int arrays, returning nothing.
 */
package unnamed;

public interface IntArrayProcessor {

    void process(int iteratorIndex, int[] array, int[] other);

}
