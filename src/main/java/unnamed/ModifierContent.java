/*
 * Stateless; render is the only entry point.
 */
package unnamed;

/** Composable that lays out an empty element with a modifier; it emits one group of its own. */
public final class ModifierContent {
    /**
     * A fixed key that identifies this group to the composer.
     */
    private static final int GROUP_KEY = 0x4d4f4443;

    private ModifierContent() {
    }

    public static void render(UiModifier modifier, ComposeContext composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) (Object) composer;
        // The start and end calls must stay paired. The group is opened and closed with nothing
        // emitted between them.
        composerImpl.startReplaceableGroup(GROUP_KEY);
        composerImpl.endReplaceableGroup(false);
    }
}
