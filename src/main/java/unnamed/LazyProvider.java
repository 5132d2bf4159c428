package unnamed;

// SKELETON
public class LazyProvider {}
