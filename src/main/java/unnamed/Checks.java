package unnamed;

// SKELETON
public class Checks {}
