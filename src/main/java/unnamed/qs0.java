package unnamed;

/** ParagraphStyle (font family resolver) under the name the resolver implements. */
public interface qs0 extends ParagraphStyle {
}
