/*
 * createIntent opens a picker for openable content of the given MIME type, and parseResult turns
 * the reply into a Uri. The kind is stored, but neither method reads it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * How an activity result is asked for and read, by kind. Kind 0 gets content: the input is a MIME
 * type ("image/*"), the result the chosen content's Uri (null when nothing was chosen).
 */
public final class ResultContracts {
    public final byte kind;

    public ResultContracts(byte kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        // The input must be a String; any other type fails on the cast.
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
    }

    public Object parseResult(int resultCode, Intent intent) {
        // A cancelled pick or a missing intent both give null.
        return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
    }
}
