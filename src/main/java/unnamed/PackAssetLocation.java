/*
 * Immutable pair of path strings for one installed asset pack, set once in the constructor.
 */
package unnamed;

/**
 * Where an installed asset pack is: its folder and its assets folder.
 */
public final class PackAssetLocation {
    public final String path;
    public final String assetsPath;

    public PackAssetLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
