/*
 * Set<int[]> compares arrays by identity, so look-ups must compare code points element by element.
 */
package unnamed;

import android.text.EmojiConsistency;

import java.util.Set;

/**
 * Emoji sequences the platform (API 34 and later) draws itself, so they are not replaced.
 */
public final class Api34Provider {
    public static Set<int[]> provide() {
        return EmojiConsistency.getEmojiConsistencySet();
    }
}
