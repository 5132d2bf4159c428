package unnamed;

// SKELETON
public class CommonValues {}
