/*
 * Combines two matchers with a logical OR. matches short-circuits, so the second matcher is asked
 * only when the first rejects the character. setBits fills one table from both matchers, which
 * gives their union, and withToString rebuilds the union around the same two matchers with a new
 * description.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;
import com.google.api.client.repackaged.com.google.common.base.Preconditions;

import java.util.BitSet;

/** A matcher that matches a character if either matcher1 or matcher2 matches it. */
public final class UnionCharMatcher extends CharMatcher {
  public final CharMatcher first;
  public final CharMatcher second;

  public UnionCharMatcher(CharMatcher matcher1, CharMatcher matcher2, String description) {
    super(description);
    // A null matcher is rejected at construction with NullPointerException.
    this.first = Preconditions.checkNotNull(matcher1);
    this.second = Preconditions.checkNotNull(matcher2);
  }

  @Override
  public final boolean matches(char c) {
    return first.matches(c) || second.matches(c);
  }

  @Override
  public final void setBits(BitSet table) {
    first.setBits(table);
    second.setBits(table);
  }

  @Override
  public final CharMatcher withToString(String description) {
    return new UnionCharMatcher(first, second, description);
  }
}
