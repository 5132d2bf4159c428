package unnamed;

// SKELETON
public class ClassIntMapDefaults {}
