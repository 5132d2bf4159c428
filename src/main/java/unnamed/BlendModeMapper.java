/*
 * Static helpers only; the private constructor prevents instances.
 */
package unnamed;

/**
 * Remembers composable lambdas in the composition.
 */
public final class BlendModeMapper {
    private BlendModeMapper() {
    }

    /** The block, remembered in a group keyed by key: replaced by the latest lambda on recomposition. */
    public static Object composableLambda(int key, Object block, ComposerImpl composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        // An identity check: only a different lambda object is written back, so the returned value
        // is always block itself. The endGroup below closes the group opened above.
        if (remembered != block) {
            remembered = block;
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup(false);
        return remembered;
    }
}
