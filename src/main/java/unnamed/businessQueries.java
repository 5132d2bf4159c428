package unnamed;

// SKELETON
public class businessQueries {}
