package unnamed;

// SKELETON
public class Group2 {}
