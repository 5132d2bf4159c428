package unnamed;

// SKELETON
public class ModifierMaterializer {}
