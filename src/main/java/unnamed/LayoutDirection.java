package unnamed;

// SKELETON
public enum LayoutDirection implements LayoutConfig, LayoutDir, DirectionSetting { Ltr, Rtl }
