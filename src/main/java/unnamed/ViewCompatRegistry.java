package unnamed;

/**
 * The view-compat helpers under another name; see {@link ViewCompatUtils}.
 */
public class ViewCompatRegistry extends ViewCompatUtils {
}
