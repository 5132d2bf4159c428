/*
 * Each render call opens one replaceable group under a fixed key and closes it at once, so the
 * composer's group structure stays balanced.
 */
package unnamed;

/** Composable that renders a content model; it emits one group and no content of its own. */
public final class ContentRenderer {
    private static final int GROUP_KEY = 0x434f4e54;

    private ContentRenderer() {
    }

    public static void render(ContentModel model, String tag, SpringSpec spec, long timestamp, ContinuationState composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(GROUP_KEY);
        composerImpl.endReplaceableGroup(false);
    }
}
