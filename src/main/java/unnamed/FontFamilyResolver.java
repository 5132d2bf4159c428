package unnamed;

/** ParagraphStyle (font family resolver) under the name the resolver implements. */
public interface FontFamilyResolver extends ParagraphStyle {
}
