package unnamed;

// SKELETON
public class PackedValues {}
