/*
 * Walks the characters of text from 0 up to endIndex, exclusive, under the CharacterIterator
 * contract. index always stays within 0..endIndex, and position endIndex reads as DONE. At the
 * edges next, previous and last return DONE instead of throwing, while setIndex reports positions
 * outside the range.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {

  public final CharSequence text;
  public final int endIndex;
  public int index;

  public CharSequenceIterator(CharSequence text, int endIndex) {
    this.text = text;
    this.endIndex = endIndex;
    this.index = 0;
  }

  @Override public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }

  @Override public char first() {
    index = 0;
    return current();
  }

  @Override public int getBeginIndex() {
    return 0;
  }

  @Override public int getEndIndex() {
    return endIndex;
  }

  @Override public int getIndex() {
    return index;
  }

  @Override public char last() {
    final int lastIndex = endIndex;
    // For empty text (endIndex 0), index stays at 0 and DONE is returned, since there is no last
    // character.
    if (lastIndex == 0) {
      index = lastIndex;
      return DONE;
    } else {
      index = lastIndex - 1;
      return text.charAt(index);
    }
  }

  @Override public char next() {
    final int i = index + 1;
    index = i;
    // Stepping past the end pins index at endIndex. With endIndex 3 and index 2, next sets index
    // to 3 and returns DONE, and later calls stay at 3.
    if (i >= endIndex) {
      index = endIndex;
      return DONE;
    } else {
      return text.charAt(i);
    }
  }

  @Override public char previous() {
    final int i = index;
    // At the start, index is left at 0 and DONE is returned.
    if (i <= 0) {
      return DONE;
    } else {
      index = i - 1;
      return text.charAt(index);
    }
  }

  @Override public char setIndex(int i) {
    // An out-of-range position is reported and leaves index unchanged; endIndex itself is
    // accepted.
    if (i > endIndex || i < 0) {
      ErrorLogger.report("invalid position");
      return '\0';
    }
    index = i;
    return current();
  }

  @Override public char current() {
    final int i = index;
    final int last = endIndex;
    if (i == last) {
      return DONE;
    } else {
      return text.charAt(i);
    }
  }
}
