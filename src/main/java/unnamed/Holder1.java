package unnamed;

// SKELETON
public interface Holder1 {}
