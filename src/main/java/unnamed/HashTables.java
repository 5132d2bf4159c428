package unnamed;

// SKELETON
public class HashTables {}
