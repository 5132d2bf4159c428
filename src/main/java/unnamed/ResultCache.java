package unnamed;

// SKELETON
public class ResultCache {}
