/*
 * A static-only class with a private constructor; its single method returns
 * CoroutineIntrinsics.updateFlags of the flags it is given.
 */
package unnamed;

/** Composable-call helpers under the name the content lambda uses. */
public final class _ComposeUiNode {
    private _ComposeUiNode() {
    }

    /** The change flags of a restarted call: see {@link CoroutineIntrinsics#updateFlags}. */
    public static int updateChangedFlags(int flags) {
        return CoroutineIntrinsics.updateFlags(flags);
    }
}
