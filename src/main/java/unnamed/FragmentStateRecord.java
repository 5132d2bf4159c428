/*
 * A mutable record pairing a fragment with a command value and two lifecycle states. Both value
 * constructors start the current and target states at RESUMED, and only the three-argument form
 * marks the record deferred. The empty constructor leaves every field at its Java default: null
 * states, zero ints and false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStateRecord {

    public LifecycleState currentState;
    public int index;
    public int enterAnim;
    public int popEnterAnim;
    public int exitAnim;
    public int popExitAnim;
    public Fragment fragment;
    public boolean deferred;
    public LifecycleState targetState;

    public FragmentStateRecord(Fragment fragment, int command) {
        this.currentState = LifecycleState.RESUMED;
        this.targetState = LifecycleState.RESUMED;
        // The command value is kept in index.
        this.index = command;
        this.fragment = fragment;
        this.deferred = false;
        this.targetState = this.currentState;
    }

    public FragmentStateRecord(Fragment fragment, int command, int oldState) {
        this.currentState = LifecycleState.RESUMED;
        this.targetState = LifecycleState.RESUMED;
        this.index = command;
        this.fragment = fragment;
        this.deferred = true;
        this.targetState = this.currentState;
    }

    public FragmentStateRecord() {
    }

}
