package unnamed;

/** Base of a result with the generation it belongs to and a title. */
public class d22 {
    public final int generation;
    public final String title;

    public d22(int generation, String title) {
        this.generation = generation;
        this.title = title;
    }
}
