/*
 * Reports an element's focus through getHasFocus and isFocused.
 */
package unnamed;

public interface FocusState {
    boolean getHasFocus();

    boolean isFocused();
}
