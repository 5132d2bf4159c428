/*
 * Maps string keys to random request codes and back, and keeps each key's result callback.
 * register gives a key its code on first use and returns an ActivityLauncher, subclasses start
 * activities through dispatch, and removeKey drops a key's entries. The codes and keys maps are
 * kept as exact inverses of each other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Keeps the activity-result launchers of a host by key, each with its own request code.
 * pendingKeys holds the keys launched and still waiting for a result; dispatch starts the activity.
 */
public abstract class ActivityRegistry {
    public final ArrayList<String> pendingKeys = new ArrayList<>();
    public final HashMap<String, Integer> codes = new HashMap<>();
    public final HashMap<Integer, String> keys = new HashMap<>();
    public final HashMap<String, Object> callbacks = new HashMap<>();
    private final Random random = new Random();

    /** Starts the activity for the contract's intent, with the request code. */
    public abstract void dispatch(int requestCode, ActivityContract contract, Object input);

    /** Gives the key a request code (once) and the callback, and returns its launcher. */
    public ActivityLauncher register(String key, Object owner, ActivityContract contract, Object callback) {
        // A key registered again keeps its first code and only has its callback replaced, so
        // results of an earlier launch still match it.
        if (!codes.containsKey(key)) {
            // codes start above the 16-bit range that hosts use for their own requests
            int code = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
            // Draws again until the code is unused, so no two keys share a code. The nextInt bound
            // keeps the sum between 0x10000 and Integer.MAX_VALUE - 1, with no overflow.
            while (keys.containsKey(code)) {
                code = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
            }
            codes.put(key, code);
            keys.put(code, key);
        }
        callbacks.put(key, callback);
        return new ActivityLauncher(this, key, contract, (byte) 0);
    }

    /** Forgets the key, unless a launch under it still waits for its result. */
    public void removeKey(String key) {
        // A pending key keeps its code and callback, so its outstanding launch still has an entry
        // for its request code.
        if (pendingKeys.contains(key)) {
            return;
        }
        // codes.remove returns null for an unknown key, and then there is no reverse entry to
        // drop.
        Integer code = codes.remove(key);
        if (code != null) {
            keys.remove(code);
        }
        callbacks.remove(key);
    }
}
