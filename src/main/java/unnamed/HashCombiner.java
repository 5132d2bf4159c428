package unnamed;

// SKELETON
public class HashCombiner {}
