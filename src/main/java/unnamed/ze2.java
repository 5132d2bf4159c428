package unnamed;

// SKELETON
public class ze2 {}
