package unnamed;

// SKELETON
public class ClassIntMap {}
