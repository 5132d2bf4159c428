/*
 * One class plays three roles, chosen by constructor: a dialog builder whose setters fill the
 * shared parameter object, a billing result whose code decides success, cancellation and the
 * message text, and a list receiver that stores a list and logs under its index. Fields of the
 * unused roles stay null, 0 or -1. Calling one role's methods on an object made for another gives
 * those defaults or fails; for example, setTitle on a billing result throws NullPointerException
 * because params is null.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

/**
 * Builds an {@link AlertDialog} from {@link AlertParams}. The same type also carries two other
 * roles its callers give it:
 * <ul>
 * <li>an in-app billing result, made with (response code, message): see {@link #isFailure};</li>
 * <li>a list callback bound to an index of its owner, made with (owner, index, 5).</li>
 * </ul>
 * {@code params}, {@code P}, {@code alertParams} and {@code c} are one and the same object: an f6,
 * the lowest of the parameter names, and the dialogs it makes are DismissibleDialogs, the lowest
 * of the dialog names, so callers may cast them to any of those names.
 */
public class AlertDialogBuilder implements ListTarget {
    /**
     * Indexed by the non-negative store response code, 0 to 8.
     */
    private static final String[] BILLING_MESSAGES = {"OK", "User Canceled", "Unknown", "Billing Unavailable",
            "Item unavailable", "Developer Error", "Error", "Item Already Owned", "Item not owned"};
    /**
     * Indexed by -1001 - code for helper codes -1001 down to -1010; for example, -1005 gives index
     * 4.
     */
    private static final String[] HELPER_MESSAGES = {"Remote exception during initialization", "Bad response received",
            "Purchase signature verification failed", "Send intent failed", "User cancelled", "Unknown purchase response",
            "Missing token", "Unknown error", "Subscriptions not available", "Invalid consumption attempt"};

    public final Context context;
    public final int themeResId;
    /**
     * Four names for the same object, so a setting written through any of them is seen when the
     * dialog is made; all four are null outside the builder role.
     */
    public final f6 params, P, alertParams, c;

    /** Billing result role: the response code and the full message. */
    public final int responseCode;
    public final String message;

    /** List callback role: the owner, the owner's index for this callback, and the list received. */
    public final Object owner;
    public final int index;
    public ArrayList items;

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
        // One object is created and assigned to all four names.
        this.params = this.P = this.alertParams = this.c = new f6(context);
        this.responseCode = 0;
        this.message = null;
        this.owner = null;
        // -1 marks an object that is not a list callback.
        this.index = -1;
    }

    /** A billing result. An empty message is replaced by the code's description. */
    public AlertDialogBuilder(int responseCode, String message) {
        this.context = null;
        this.themeResId = 0;
        this.params = this.P = this.alertParams = this.c = null;
        this.responseCode = responseCode;
        // A null or blank message becomes just the description, e.g. (3, "") gives "3:Billing
        // Unavailable". Otherwise the description is appended, e.g. (6, "Timeout") gives "Timeout
        // (response: 6:Error)".
        this.message = message == null || message.trim().isEmpty() ? describe(responseCode)
                : message + " (response: " + describe(responseCode) + ")";
        this.owner = null;
        this.index = -1;
    }

    /** A list callback that reports under the given index of the owner; kind is always 5. */
    public AlertDialogBuilder(Object owner, int index, byte kind) {
        this.context = null;
        this.themeResId = 0;
        this.params = this.P = this.alertParams = this.c = null;
        this.responseCode = 0;
        this.message = null;
        this.owner = owner;
        this.index = index;
    }

    /** "code:text" for a billing code, e.g. "3:Billing Unavailable". */
    public static String describe(int code) {
        // Codes 0 to 8 come from the store table.
        if (code >= 0 && code < BILLING_MESSAGES.length) return code + ":" + BILLING_MESSAGES[code];
        // The lower bound -1000 - 10 = -1010 keeps -1001 - code within 0..9; for example, -1010
        // maps to index 9.
        if (code <= -1001 && code >= -1000 - HELPER_MESSAGES.length) return code + ":" + HELPER_MESSAGES[-1001 - code];
        // Any other code, such as 9 or -1000, still gets its number as prefix.
        return code + ":Unknown";
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
        return this;
    }

    /** Makes the dialog; it is not shown yet. */
    public DismissibleDialog create() {
        // Theme id 0 means no theme was given, so the one-argument dialog constructor is used.
        DismissibleDialog dialog = themeResId != 0 ? new DismissibleDialog(context, themeResId) : new DismissibleDialog(context);
        params.apply(dialog);
        return dialog;
    }

    /** Same as {@link #create()}. */
    public DismissibleDialog build() {
        return create();
    }

    public DismissibleDialog show() {
        DismissibleDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public boolean isSuccess() {
        // Only code 0 counts as success, so the cancellation codes 1 and -1005 are failures too.
        return responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    /** The user backed out of the purchase flow (store code 1, or the helper's -1005). */
    public boolean isCanceled() {
        return responseCode == 1 || responseCode == -1005;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Prints the composed message, which already includes the code description.
        return "IabResult: " + message;
    }

    // List callback role: the received list is kept for the owner under this index.

    @Override
    public void a(ArrayList list) {
        // Forwards to setItems, so both delivery methods store the list the same way.
        setItems(list);
    }

    @Override
    public void setItems(ArrayList list) {
        // Replaces any earlier list; a null list is kept as null and logged as 0 items.
        this.items = list;
        Log.d("mrsCloudAuth", "list " + index + " received: " + (list == null ? 0 : list.size()) + " items");
    }

    @Override
    public void onSessionFailed(int sessionId) {
        // A failure only logs; items keeps whatever list was last received.
        Log.d("mrsCloudAuth", "list " + index + " failed for session " + sessionId);
    }
}
