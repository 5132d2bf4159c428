package unnamed;

// SKELETON
public class Arrangements {}
