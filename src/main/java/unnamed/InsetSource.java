package unnamed;

// SKELETON
public interface InsetSource {}
