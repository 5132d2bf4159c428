// Stand-in for androidx.appcompat.widget.SearchView.SearchAutoComplete (AndroidX AppCompat), which no
// registry serves. The project imports it by its binary name, so it is a top-level class of that name.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/** The search field; f is set while a soft-keyboard request is pending. */
public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean f;

    public SearchView$SearchAutoComplete(Context context) { super(context); }
}
