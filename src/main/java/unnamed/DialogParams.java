/*
 * Adds a choice list and an alternate positive-button name on top of AlertParams. apply first maps
 * the positive button, then lets AlertParams build the dialog. Last, it sets the list as the
 * dialog's view. The list's click handler reports the position and closes plain lists.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * {@link AlertParams} under the name the purchase and settings dialogs use, with what they set
 * beyond it: a list of choices (items, single choice with checkedItem preselected, onClickListener
 * told the chosen position) and the positive button as positiveButtonText/Listener.
 * <p>The alert parameter names form one line (AlertParams, DialogParams, AlertDialogParams, f6);
 * the builder makes f6, the lowest, so its parameters can be cast to each name.
 */
public class DialogParams extends AlertParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    /**
     * -1 means no preselected item.
     */
    public int checkedItem = -1;
    public boolean isSingleChoice;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;

    public DialogParams(Context context) {
        super(context);
    }

    @Override
    public void apply(AlertDialog dialog) {
        // An explicit positiveText wins, and the copy happens before super.apply so the button is
        // built from it.
        if (positiveButtonText != null && positiveText == null) {
            positiveText = positiveButtonText;
            positiveListener = positiveButtonListener;
        }
        super.apply(dialog);
        if (items != null) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, isSingleChoice
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, items));
            if (isSingleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // Only a non-negative index is checked, so the default -1 leaves nothing marked.
                if (checkedItem >= 0) {
                    list.setItemChecked(checkedItem, true);
                }
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (onClickListener != null) {
                    // The listener gets the clicked position, e.g. 2 for the third item, with the
                    // dialog as its interface.
                    onClickListener.onClick(dialog, position);
                }
                // A plain list closes on a choice; a single-choice list waits for its buttons.
                if (!isSingleChoice) {
                    dialog.dismiss();
                }
            });
            dialog.setView(list);
        }
    }
}
