package unnamed;

/** Kind of content a field holds, for autofill. */
public interface ContentType {
}
