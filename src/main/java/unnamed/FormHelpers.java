/*
 * Adds a case-insensitive text check for form fields to the EditorHelper helpers, so a screen can
 * compare a field with a stored value.
 */
package unnamed;

import android.widget.EditText;

/** Form helpers of the connection screens; see {@link EditorHelper} for putStrings. */
public abstract class FormHelpers extends EditorHelper {
    /** Whether the field's text equals value, ignoring case. */
    public static boolean textEqualsIgnoreCase(EditText field, String value) {
        // getText() is converted to a String first, so styled text compares by its characters
        // only.
        return field.getText().toString().equalsIgnoreCase(value);
    }
}
