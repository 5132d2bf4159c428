/*
 * Base for per-kind end icon behaviour: the field calls its hooks and reads its resource ids and
 * listeners. By default every hook does nothing and every getter returns none.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Behaviour of one kind of text field end icon (clear text, password toggle). endLayout and
 * endIconHolder are the same field end area, endIconView its icon. The methods are hooks the
 * field calls; a kind overrides those it needs.
 */
public abstract class EndIconDelegate {
    public final EndIconLayout endLayout;
    public final EndIconLayout endIconHolder;
    /**
     * Read once in the constructor; it is the ImageButton that EndIconLayout creates.
     */
    public final View endIconView;

    public EndIconDelegate(EndIconLayout endLayout) {
        this.endLayout = endLayout;
        // Both fields refer to the same layout object.
        this.endIconHolder = endLayout;
        this.endIconView = endLayout.endIconView;
    }

    /** Once, when the kind is set on the field. */
    public void initialize() {
    }

    /** The field's text or focus changed. */
    public void refreshVisibility() {
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onFocusStateChanged(boolean hasFocus) {
    }

    /** The kind is about to be replaced: a last update of the icon is posted. */
    public void postIconUpdate() {
    }

    /** The icon's content description string; 0 for none. */
    public int getIconContentDescriptionResId() {
        return 0;
    }

    /** The icon's drawable; 0 keeps the one the field has. */
    public int getEndIconDrawableResId() {
        return 0;
    }

    /**
     * Null means this kind sets no listener of that sort; the same holds for the two focus
     * listener factories.
     */
    public View.OnClickListener createClickListener() {
        return null;
    }

    public View.OnFocusChangeListener createFocusChangeListener() {
        return null;
    }

    public View.OnFocusChangeListener createEditTextFocusListener() {
        return null;
    }

    /** The icon cleared the text: the icon's state is refreshed. */
    public void notifyCleared() {
        // Delegates to the layout, which refreshes the icon's drawable state.
        endLayout.refreshEndIconState();
    }
}
