package unnamed;

// SKELETON
public class StringCharacter {}
