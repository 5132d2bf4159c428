package unnamed;

// SKELETON
public class Layout2 {}
