/*
 * Lets a parcelable validator judge a long value. What that value means is left to each
 * implementation.
 */
package unnamed;

import android.os.Parcelable;

/**
 * A Parcelable that can report whether it is valid for a long argument.
 */
public interface DateValidator extends Parcelable {

    boolean isValid(long myArgument);
}
