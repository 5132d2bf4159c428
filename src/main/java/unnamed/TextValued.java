package unnamed;

/**
 * Marks calendar properties whose values are TEXT (backslash-escaped in the file, so the builder
 * unescapes them) and parameters whose values are quoted when written.
 */
public interface TextValued {
}
