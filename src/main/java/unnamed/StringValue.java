package unnamed;

// SKELETON
public class StringValue {}
