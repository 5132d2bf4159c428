package unnamed;

// SKELETON
public interface ListSource {}
