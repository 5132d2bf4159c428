package unnamed;

// SKELETON
public class sx1 {}
