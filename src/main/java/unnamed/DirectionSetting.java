package unnamed;

/** LayoutDirection under the name some callers give it; LayoutDirection implements it. */
public interface DirectionSetting {
}
