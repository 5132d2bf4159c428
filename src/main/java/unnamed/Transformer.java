/*
 * A single-method mapping from one content type to another.
 */
package unnamed;

public interface Transformer {
    public abstract ContentType transform(ContentType contentType);
}
