/*
 * A plain ArrayList exposed through a public field, with no synchronisation of its own.
 */
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * The animators of a {@link Transition} that are running now: added when one starts, removed
 * when it ends.
 */
public abstract class AnimatorOwner extends SceneTransition {
    public final ArrayList<Animator> animators = new ArrayList<>();
}
