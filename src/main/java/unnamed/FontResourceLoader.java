package unnamed;

/** Loader of font resources for a font family resolver. */
public interface FontResourceLoader {
}
