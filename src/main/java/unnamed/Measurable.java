package unnamed;

// SKELETON
public interface Measurable {}
