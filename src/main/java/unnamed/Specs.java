package unnamed;

// SKELETON
public class Specs {}
