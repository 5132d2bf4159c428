package unnamed;

// SKELETON
public interface PixelDensity extends Density {}
