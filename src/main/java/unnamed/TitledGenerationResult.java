/*
 * Immutable pair of a generation number and a title, set once in the constructor; the class stays
 * open to subclasses.
 */
package unnamed;

/** Base of a result with the generation it belongs to and a title. */
public class TitledGenerationResult {
    public final int generation;
    public final String title;

    public TitledGenerationResult(int generation, String title) {
        this.generation = generation;
        this.title = title;
    }
}
