/*
 * Left and right take a layout direction as well as density, so start and end can be resolved; top
 * and bottom need density only.
 */
package unnamed;

/** Window insets: the space taken at each edge, in px. */
public interface InsetSource {
    int calculateLeftPadding(DensityProvider density, DirectionSetting direction);

    int calculateTopPadding(PixelDensity density);

    int calculateRightPadding(DensityProvider density, DirectionSetting direction);

    int calculateBottomPadding(PixelDensity density);
}
